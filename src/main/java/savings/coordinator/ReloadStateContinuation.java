/*
 * Saves the suspended state of SavingsCoordinatorViewModel.handleIntroOutput, holding the view
 * model, a state word and the last resumed value.
 */
package savings.coordinator;

public final class ReloadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public ReloadStateContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    public int stateBits;
    public SavingsCoordinatorViewModel stateOwner;
    public Object lastValue;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        // The first argument is null on resumption; only this object's fields carry state back.
        return this.owner.handleIntroOutput(null, this);
    }
}
