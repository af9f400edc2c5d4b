/*
 * Saves the suspended state of SavingsCoordinatorViewModel.handleGoalDetailsOutput. It keeps the
 * view model, the GoalDetailsUiState in use, an index, a state word and the last resumed value.
 */
package savings.coordinator;

import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsUiState;

public final class GoalDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public GoalDetailsContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    public SavingsCoordinatorViewModel stateOwner;
    public GoalDetailsUiState details;
    public int index;
    public Object lastValue;
    public int stateBits;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        // Re-enters the owner's method with null for its first argument. The details and index are
        // carried by this continuation.
        return this.owner.handleGoalDetailsOutput(null, this);
    }
}
