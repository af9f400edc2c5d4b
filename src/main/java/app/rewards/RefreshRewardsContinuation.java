/*
 * Suspension state for RewardsViewModel.handleDeepLink. Resuming stores the result, flags state's
 * top bit, and calls that method again with null and this continuation.
 */
package app.rewards;

public final class RefreshRewardsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final RewardsViewModel owner;

    public RefreshRewardsContinuation(RewardsViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleDeepLink(null, this);
    }
}
