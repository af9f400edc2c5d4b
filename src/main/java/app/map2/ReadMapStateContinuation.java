/*
 * Holds the suspended state of RewardsLandingViewModel.delayedLoad. A HandleOnResume event is kept
 * in L$0 between suspensions, and invokeSuspend stores the resumed value and then calls
 * delayedLoad with null and this object.
 */
package app.map2;

public final class ReadMapStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HandleOnResume L$0;
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public ReadMapStateContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.delayedLoad(null, this);
    }
}
