/*
 * Saves the suspended state of SavingsCoordinatorViewModel.handleAutoContributionsOutput. It holds
 * the view model, the SavingsGoal, the AutoContributionsOutput in use, a state word and the last
 * resumed value.
 */
package savings.coordinator;

public final class GoalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public GoalContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    public SavingsCoordinatorViewModel stateOwner;
    public com.alleria.models.api.wallet.savings.SavingsGoal goal;
    public int stateBits;
    public com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput holder;
    public Object lastValue;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        // Passes null as the first argument. The output and goal being handled are carried by this
        // object's fields instead.
        return this.owner.handleAutoContributionsOutput(null, this);
    }

}
