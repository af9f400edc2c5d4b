/*
 * Resume state for WithdrawCoordinatorViewModel.onBankConnectionsOutput that holds a
 * BankConnectionsOutput in method while the call is suspended. invokeSuspend calls the method
 * again with a null first argument and this object.
 */
package app.withdraw2;

import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final WithdrawCoordinatorViewModel owner;
    /**
     * invokeSuspend leaves this field as it is.
     */
    public BankConnectionsOutput method;
    public Object result;
    public int label;
    public ProcessContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    /**
     * Stores the result and sets label's sign bit; the saved payment method survives into
     * onBankConnectionsOutput.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onBankConnectionsOutput(null, this);
    }
}
