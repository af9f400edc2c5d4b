/*
 * Keeps the suspended state of EventTracker.syncUserProperties, with one String saved in L$0
 * across a suspension. invokeSuspend stores the resumed value in result and calls
 * syncUserProperties again with this object.
 */
package app.analytics2;

public final class SaveStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final EventTracker this$0;

    public SaveStateContinuation(EventTracker eventTracker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUserProperties(this);
    }
}
