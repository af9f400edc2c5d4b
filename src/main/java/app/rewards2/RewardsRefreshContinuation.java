package app.rewards2;

import search.SearchValue;

import com.alleria.rewards.impl.searchlist.RewardsListStateHolder;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for applySearch; the owner fills in limit and radius.
 */
public final class RewardsRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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
        // The argument is null on re-entry, so the resumed call must depend only on this
        // continuation.
        return owner.applySearch$app(null, this);
    }

}
