package app.map2;

/**
 * Suspended state of the static collectHolder. It keeps no locals, only label and result.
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
        // The view model is passed explicitly because collectHolder is static.
        return RewardsLandingViewModel.collectHolder(this.this$0, this);
    }
}
