/*
 * Holds the suspended state of RewardsLandingViewModel.updateLists, keeping one NTuple5 in L$0
 * across a suspension. invokeSuspend stores the resumed value and calls updateLists again with a
 * null first argument and this object.
 */
package app.map2;

import app.model.NTuple5;

public final class MapRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NTuple5 L$0;
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public MapRefreshContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLists(null, this);
    }
}
