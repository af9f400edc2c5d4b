package app.withdraw2;

import app.bank.connections.PaymentMethod;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final WithdrawCoordinatorViewModel owner;
    public PaymentMethod method;
    public Object result;
    public int label;
    public ProcessContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    /**
     * Stores the result and sets label's sign bit; the saved payment method survives into
     * handleBankConnectionsOutput.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WithdrawCoordinatorViewModel.handleBankConnectionsOutput(this.owner, null, this);
    }
}
