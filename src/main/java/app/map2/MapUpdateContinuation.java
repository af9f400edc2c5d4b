/*
 * Holds the suspended state for RewardsLandingViewModel.refreshLocation and also keeps a
 * RewardsLandingViewModel in L$0. invokeSuspend saves the resumed value and re-enters
 * refreshLocation with this object. MapMarkerContinuation resumes the same method but keeps no L$
 * field.
 */
package app.map2;

public final class MapUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RewardsLandingViewModel L$0;
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public MapUpdateContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshLocation(this);
    }
}
