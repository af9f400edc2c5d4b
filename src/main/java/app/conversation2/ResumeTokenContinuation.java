/*
 * Keeps the state of a suspended StickyEventCollector.handleConversationAction call: the
 * collector, the LaunchVelveLor and the id needed after resumption.
 */
package app.conversation2;

import app.event.collector.StickyEventCollector;

public final class ResumeTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StickyEventCollector savedCollector;
    public LaunchVelveLor savedExtension;
    public String id;
    public Object result;
    public int label;
    public final StickyEventCollector collector;

    public ResumeTokenContinuation(StickyEventCollector collector, Dm.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return collector.handleConversationAction(null, this);
    }
}
