/*
 * Saves the suspended state of SavingsCoordinatorViewModel.handleConfirmationOutput. It holds the
 * owner to resume, a state word, the AdjustOutput and CardAccount in use, and the last resumed
 * value.
 */
package savings.coordinator;

import com.alleria.models.api.wallet.CardAccount;

public final class AdjustContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public AdjustContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    public int stateBits;
    public com.alleria.wallet.savings.impl.adjust.AdjustOutput adjustHolder;
    public CardAccount account;
    public Object lastValue;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        // On resumption, null is passed as the first argument. The values being handled are
        // reachable only through this object's fields.
        return this.owner.handleConfirmationOutput(null, this);
    }
}
