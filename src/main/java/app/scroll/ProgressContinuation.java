/*
 * Continuation frame for ScrollAnimator.progress. Each resume stores the result in value, sets the
 * sign bit of stateBits and re-invokes progress with this frame.
 */
package app.scroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final ScrollAnimator owner;
    public ScrollAnimator animator;

    public ProgressContinuation(ScrollAnimator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        stateBits |= Integer.MIN_VALUE;

        return owner.progress(this);
    }
}
