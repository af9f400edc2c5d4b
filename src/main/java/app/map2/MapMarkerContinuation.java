package app.map2;

/**
 * Suspended state of refreshLocation. It keeps no locals, only label and result.
 */
public final class MapMarkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public MapMarkerContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshLocation on the view model with this object.
        return this.this$0.refreshLocation(this);
    }
}
