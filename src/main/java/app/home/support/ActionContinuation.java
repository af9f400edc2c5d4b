/*
 * Continuation state for StickyEventCollector.handleStickyEvent: on resume it stores the result,
 * sets the top bit of label and calls handleStickyEvent again with null and itself, returning what
 * that call returns.
 */
package app.home.support;

import app.event.collector.StickyEventCollector;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object stashed;
    public Object result;
    public int label;
    public final StickyEventCollector source;

    public ActionContinuation(StickyEventCollector source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspending call.
        label |= 0x80000000;
        return source.handleStickyEvent(null, this);
    }
}
