/*
 * Saves the suspended state of SavingsCoordinatorViewModel.handleEditOutput, holding only a state
 * word and the last resumed value.
 */
package savings.coordinator;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public StepContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    public int stateBits;
    public Object lastValue;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        // Re-enters handleEditOutput with null first and this object as the continuation.
        return this.owner.handleEditOutput(null, this);
    }
}
