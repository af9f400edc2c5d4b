/*
 * Keeps the locals of LogoutHandler.logout across suspensions, among them a LoggerTagDelegate and
 * a page name. invokeSuspend records the resumed value, sets the sign bit of flags rather than
 * label, and calls logout again with a null first argument and this object.
 */
package app.coroutine2;

import app.logging.LoggerTagDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public LoggerTagDelegate state;
    public String pageName;
    public final LogoutHandler owner;
    public int label;
    public int flags;
    public Object result;
    public StateContinuation(LogoutHandler logoutHandler, Continuation continuation) {
        super(continuation);
        this.owner = logoutHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        final int flags = this.flags;
        this.flags = flags | Integer.MIN_VALUE;
        return owner.logout(null, this);
    }
}
