package app.rewards2;

import com.alleria.rewards.impl.searchlist.RewardsListStateHolder;

import app.model.ApiError;
import app.model.EitherCompanion;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for loadRewardsList; the field names do not describe what the owner stores in
 * them.
 */
public final class RewardsListContinuation extends Continuation {
    public RewardsListStateHolder location;
    public ApiError page;
    public EitherCompanion radius;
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
        // Re-enters through the static method, passing this continuation so its saved fields are
        // reused.
        return RewardsListViewModel.loadRewardsList(owner, this);
    }

}
