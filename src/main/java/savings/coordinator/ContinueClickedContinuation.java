/*
 * Saves the suspended state of SavingsCoordinatorViewModel.handleInputOutput, including the
 * ContinueClicked output in use and the value delivered on resumption.
 */
package savings.coordinator;

import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput;

public final class ContinueClickedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object lastValue;
    public int stateBits;
    public SavingsInputOutput.ContinueClicked clicked;

    public ContinueClickedContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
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
        // Re-enters handleInputOutput with null as its first argument and this object as the
        // continuation. The clicked output travels in the field above.
        return this.owner.handleInputOutput(null, this);
    }
}
