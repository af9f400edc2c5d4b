/*
 * Holds the state of a suspended call to AddressConfirmationViewModel.verifyAddress. Its public
 * fields keep locals, such as the two button events, the mutex, the Either and counters, while the
 * call is paused. Resuming re-enters verifyAddress with this frame.
 */
package addressupdate;

import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int attempts;
    public int retries;

    public final AddressConfirmationViewModel owner;
    public HandleSecondaryButtonClick first;
    public HandleSecondaryButtonClick second;
    public kotlinx.coroutines.sync.Mutex unknownError;
    public Either either;
    public LoggerTagDelegate apiRequest;
    public FetchContinuation previous;
    public int step;
    public int label;
    public Object result;

    public FetchContinuation(AddressConfirmationViewModel addressConfirmationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = addressConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative. This follows the Kotlin suspend pattern,
        // which marks the frame as resumed rather than new when verifyAddress receives it.
        this.label |= Integer.MIN_VALUE;
        int i = AddressConfirmationViewModel.$stable;
        // The first argument is null because the frame already holds what verifyAddress needs to
        // continue.
        return this.owner.verifyAddress(null, this);
    }
}
