/*
 * Suspension state for RewardsViewModel.fetchRewards. It has slots for a
 * FetchRewardProgramsAction, a Mutex, an Either response, an UnknownError, a value and three int
 * counters. Resuming records the result, sets the top bit of state, and calls fetchRewards again
 * with null and itself.
 */
package app.rewards;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class FetchRewardsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FetchRewardProgramsAction request;
    public kotlinx.coroutines.sync.Mutex source;
    public Either response;
    public UnknownError item;
    public Object value;
    public int state;
    public Object result;
    public final RewardsViewModel ownerVm;
    public int retryCount;
    public int pageIndex;
    public int stage;

    public FetchRewardsContinuation(RewardsViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.ownerVm = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return ownerVm.fetchRewards(null, this);
    }
}
