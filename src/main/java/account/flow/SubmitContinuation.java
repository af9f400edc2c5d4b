/*
 * Keeps the suspended state of the coordinator's fetchUserPreferences call: an error context, a
 * request, a result, paging counters and an int state. invokeSuspend stores the resumed value,
 * flags the frame and calls fetchUserPreferences again with only this frame.
 */
package account.flow;

import app.logging.LoggerTagDelegate;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UnknownError context;
    public int pageCount;
    public int pageIndex;
    public LoggerTagDelegate request;
    public Either result;
    public Object rawResult;
    public int resumeFlags;
    public int state;
    public final ResetPasscodeCoordinator owner;

    public SubmitContinuation(ResetPasscodeCoordinator resetPasscodeCoordinator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = resetPasscodeCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // sign bit marks this frame as being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        // Whatever this returns, a result or the suspension marker, goes straight back to the
        // coroutine machinery.
        return this.owner.fetchUserPreferences(this);
    }
}
