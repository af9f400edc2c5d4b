/*
 * Continuation frame for ScrollAnimator.fling. Resuming saves the result in value, sets the sign
 * bit of stateBits and re-enters fling with this frame; animator is left untouched.
 */
package app.scroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final ScrollAnimator owner;
    public ScrollAnimator animator;

    public FlingContinuation(ScrollAnimator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        stateBits |= Integer.MIN_VALUE;

        return owner.fling(this);
    }
}
