/*
 * When resumed, this continuation stores the outcome in token, flags label and re-enters
 * fetchInitialRewards, passing only itself.
 */
package app.rewards2;

import app.logging.LoggerTagDelegate;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for fetchInitialRewards; its other fields are filled in by the owner's method.
 */
public final class LoadRewardsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int data;
    public LoggerTagDelegate state;
    public Object token;
    public int label;
    public final RewardsListViewModel owner;

    public LoadRewardsContinuation(RewardsListViewModel rewardsListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = rewardsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object token) {
        this.token = token;
        // The sign bit marks this call as a resumption, and the lower bits of label keep their
        // value.
        label |= 0x80000000;
        int stability = RewardsListViewModel.$stable;
        // No other argument is passed, so the resumed call can draw its saved state only from the
        // fields of this continuation.
        return owner.fetchInitialRewards$app(this);
    }

}
