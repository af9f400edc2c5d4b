/*
 * Frame for m.N0 that also saves an m between suspensions; on resume it stores the value, sets the
 * label's top bit and calls N0 with itself.
 */
package app.pulltorefresh;

import app.pulltorefresh.m;

public final class DragContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public m state;
    public Object result;
    public final m owner;
    public int label;

    public DragContinuation(m pullToRefreshStateAdapter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = pullToRefreshStateAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.N0(this);
    }
}
