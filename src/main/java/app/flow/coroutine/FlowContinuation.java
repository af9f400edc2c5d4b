/*
 * Resume frame for DefaultOrgFetcher.fetchDefaultOrgId. invokeSuspend records the delivered
 * result, sets the sign bit of label to mark a resumption and calls the method again with this
 * frame.
 */
package app.flow.coroutine;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultOrgFetcher this$0;

    public FlowContinuation(DefaultOrgFetcher this$0, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDefaultOrgId(this);
    }
}
