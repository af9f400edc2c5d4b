/*
 * Keeps the working values of the coordinator's sendCode call between suspension points: a
 * request, a result, paging and retry counters, and a logging delegate. invokeSuspend records the
 * delivered value and calls sendCode again with false and this frame.
 */
package account.flow;

import app.logging.LoggerTagDelegate;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class FetchDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean isRetry;
    public int pageCount;
    public int pageIndex;
    public UnknownError request;
    public int retryCount;
    public Either result;
    public Object rawResult;
    public int resumeFlags;
    public LoggerTagDelegate state;
    public final ResetPasscodeCoordinator owner;

    public FetchDetailsContinuation(ResetPasscodeCoordinator resetPasscodeCoordinator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = resetPasscodeCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // rawResult is set before re-entry because it is the value the resumed step receives.
        this.rawResult = obj;
        // sign bit marks this frame as being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.sendCode(false, this);
    }
}
