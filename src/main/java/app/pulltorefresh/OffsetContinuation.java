/*
 * Frame for m.R0 saving a float and an m between suspensions; on resume it stores the value, sets
 * the label's top bit and calls R0 with 0.0f and itself.
 */
package app.pulltorefresh;

import app.pulltorefresh.m;

public final class OffsetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public float offset;
    public m state;
    public Object result;
    public final m owner;
    public int label;

    public OffsetContinuation(m pullToRefreshStateAdapter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = pullToRefreshStateAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.R0(0.0f, this);
    }
}
