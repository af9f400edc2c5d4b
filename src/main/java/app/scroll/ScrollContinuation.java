/*
 * Continuation frame for ConfirmedTotal.scroll. Resuming stores the result, sets the sign bit of
 * stateBits and calls scroll with three nulls and this frame; the total field is not written.
 */
package app.scroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ConfirmedTotal owner;
    public ConfirmedTotal total;

    public ScrollContinuation(ConfirmedTotal owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return owner.scroll(null, null, null, this);
    }
}
