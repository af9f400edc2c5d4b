/*
 * Saves the suspended state of SavingsCoordinatorViewModel.openSavingsLanding, holding a
 * SavingsCoordinatorStateHolder, a state word and the last resumed value.
 */
package savings.coordinator;

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder;

public final class CoordinatorStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object lastValue;
    public SavingsCoordinatorStateHolder holder;
    public int stateBits;

    public CoordinatorStateContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        int i = SavingsCoordinatorViewModel.$stable;
        // openSavingsLanding takes only the continuation, so any state carried across the
        // suspension sits in this object's fields.
        return this.owner.openSavingsLanding(this);
    }
}
