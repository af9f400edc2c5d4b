/*
 * Suspension frame for the repository's getRegistrations. It keeps the result delivered on resume,
 * and invokeSuspend calls getRegistrations again with this same frame.
 */
package app.notifications;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final NotificationsRepository owner;

    public FlowContinuation(NotificationsRepository notificationsRepository, Continuation continuation) {
        super(continuation);
        this.owner = notificationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so the method must rely on this frame rather
        // than that parameter.
        return this.owner.getRegistrations(null, this);
    }
}
