/*
 * Suspension state for RewardsViewModel.checkAccessRequirements. Resuming stores the result, sets
 * the top bit of state, and calls that method again with null and this continuation.
 */
package app.rewards;

public final class ClaimRewardsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final RewardsViewModel owner;

    public ClaimRewardsContinuation(RewardsViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return this.owner.checkAccessRequirements(null, this);
    }
}
