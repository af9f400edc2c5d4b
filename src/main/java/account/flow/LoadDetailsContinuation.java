/*
 * Saves the working state of the coordinator's resetPasscode call across suspensions, including
 * the request string, a tuple, a result, paging and retry counters, and an authenticated context.
 * invokeSuspend stores the resumed value, flags the frame and re-enters resetPasscode with this
 * frame. The return value goes back to the coroutine machinery.
 */
package account.flow;

import app.logging.LoggerTagDelegate;
import app.model.NTuple2;
import com.alleria.networking.api.models.Either;

public final class LoadDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int pageCount;
    public int pageIndex;
    public int retryCount;
    public boolean isRetry;
    public resetpasscode.PasscodeAuthenticated context;
    public LoggerTagDelegate data;
    public Object result;
    public Object rawResult;
    public NTuple2 tuple;
    public int resumeFlags;
    public String request;
    public Either state;
    public final ResetPasscodeCoordinator owner;

    public LoadDetailsContinuation(ResetPasscodeCoordinator resetPasscodeCoordinator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = resetPasscodeCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // sign bit marks this frame as being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.resetPasscode(null, this);
    }
}
