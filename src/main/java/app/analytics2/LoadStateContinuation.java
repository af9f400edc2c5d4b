/*
 * Holds the suspended state of EventTracker.identifyUser. A MixpanelAPI instance and its People
 * object stay in L$0 and L$1 across a suspension, and invokeSuspend stores the resumed value and
 * then calls identifyUser again with this object.
 */
package app.analytics2;

public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EventTracker this$0;
    public com.mixpanel.android.mpmetrics.MixpanelAPI L$0;
    public com.mixpanel.android.mpmetrics.MixpanelAPI.People L$1;
    public int label;
    public Object result;

    public LoadStateContinuation(EventTracker eventTracker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.identifyUser(null, this);
    }
}
