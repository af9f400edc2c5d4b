/*
 * Suspension frame for refreshState. It holds that coroutine's locals so they survive suspension:
 * a request, a response, qualifications info, a token, counters and a flag. invokeSuspend stores
 * the resumed value and calls refreshState again with this frame.
 */
package app.ewa.main;

import com.alleria.models.api.ewa.QualificationsInfo;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.Continuation;

public final class QualificationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public Object first;
    public boolean flag;
    public int index;
    public app.logging.LoggerTagDelegate request;
    public QualificationsInfo qualificationsInfo;
    public Either response;
    public int retries;
    public Object result;
    public int stateBits;
    public int step;
    public String token;
    public final EwaMainViewModel owner;

    public QualificationsContinuation(EwaMainViewModel ewaMainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // On re-entry the boolean is passed as false and this frame carries the state. The saved
        // locals, not the argument, describe how far the call has got.
        return this.owner.refreshState(false, this);
    }
}
