/*
 * Continuation frame for ConfirmationEffect.emit. On resume it stores the result, sets the sign
 * bit of stateBits and calls emit(null, this); the emitter and value fields are not written here.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ConfirmationEffect owner;
    public ConfirmationEffect emitter;
    public Object value;

    public EmitContinuation(ConfirmationEffect owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
