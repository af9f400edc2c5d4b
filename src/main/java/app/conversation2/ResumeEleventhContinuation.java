/*
 * Keeps the state of a suspended ConversationEventCollector.handleActionEvent call, including the
 * collector saved across the suspension.
 */
package app.conversation2;

public final class ResumeEleventhContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConversationEventCollector savedCollector;
    public Object result;
    public int label;
    public final ConversationEventCollector collector;

    public ResumeEleventhContinuation(ConversationEventCollector collector, Dm.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return collector.handleActionEvent(null, this);
    }
}
