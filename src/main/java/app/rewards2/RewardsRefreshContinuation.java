package app.rewards2;

import compat.SearchValue;

import com.alleria.rewards.impl.searchlist.RewardsListStateHolder;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for refreshRewards; the owner fills in limit and radius.
 */
public final class RewardsRefreshContinuation extends Continuation {
    public SearchValue limit;
    public RewardsListStateHolder radius;
    public Object location;
    public int label;
    public final RewardsListViewModel owner;

    public RewardsRefreshContinuation(RewardsListViewModel rewardsListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = rewardsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object location) {
        this.location = location;
        // Sets the top bit, making label negative while the lower bits keep the step.
        label |= 0x80000000;
        // The middle argument is null on re-entry, so the resumed call must depend only on this
        // continuation.
        return RewardsListViewModel.refreshRewards(owner, null, this);
    }

}
