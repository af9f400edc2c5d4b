/*
 * Keeps the suspended state for UpdatePhoneViewModel. On resume it stores the value in result and
 * calls completePhoneNumberUpdate again with itself.
 */
package app.coroutine;

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder;
import com.alleria.networking.api.models.Either;
import app.model.UnknownError;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.submitNewPhoneNumber.
public final class SubmitPhoneContinuation extends ContinuationImpl {
    public String attempt;
    /**
     * counter holds an UnknownError, not a number, kept across a suspension.
     */
    public UnknownError counter;
    public int invokeResult;
    public kotlinx.coroutines.sync.Mutex lock;
    public int phoneNumber;
    /**
     * request is the step label, and invokeSuspend sets its sign bit each time.
     */
    public int request;
    public Either response;
    public Object result;
    public int retryCount;
    public UpdatePhoneCoordinatorStateHolder stateHolder;
    /**
     * A reference to a continuation of the same type, saved with the other values.
     */
    public SubmitPhoneContinuation step;
    public int stepIndex;
    public String token;
    public final UpdatePhoneViewModel verifyPasscode;

    public SubmitPhoneContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.verifyPasscode = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.request |= Integer.MIN_VALUE;
        return this.verifyPasscode.completePhoneNumberUpdate(null, this);
    }
}
