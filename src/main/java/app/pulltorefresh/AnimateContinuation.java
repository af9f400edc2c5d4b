/*
 * Frame for m.i that keeps the resumed value and the label; on resume it sets the label's top bit
 * and calls i again with 0L and itself.
 */
package app.pulltorefresh;

import app.pulltorefresh.m;

public final class AnimateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final m owner;

    public AnimateContinuation(m pullToRefreshStateAdapter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = pullToRefreshStateAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(0L, this);
    }
}
