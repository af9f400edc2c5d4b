/*
 * Holds the resume state of DeepLinkHandler.handle. invokeSuspend saves the result, sets the sign
 * bit of label and re-enters handle with null arguments, so handle continues from this frame.
 */
package app.deeplinks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeepLinkHandler this$0;

    public TaskContinuation(DeepLinkHandler this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, null, null, null, this);
    }
}
