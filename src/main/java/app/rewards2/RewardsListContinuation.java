package app.rewards2;

import com.alleria.rewards.impl.searchlist.RewardsListStateHolder;

import app.model.ApiError;
import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for fetchRewards; the field names do not describe what the owner stores in
 * them.
 */
public final class RewardsListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RewardsListStateHolder location;
    public ApiError page;
    public Either radius;
    public int limit;
    public int sort;
    public int filter;
    public Object result;
    public int label;
    public final RewardsListViewModel owner;

    public RewardsListContinuation(RewardsListViewModel rewardsListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = rewardsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit, making label negative while the lower bits keep the step.
        label |= 0x80000000;
        // Re-enters fetchRewards on the owner, passing this continuation so its saved fields are
        // reused.
        return owner.fetchRewards$app(this);
    }

}
