package app.withdraw2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public final WithdrawCoordinatorViewModel owner;
    public int label;
    public Object result;
    public ConfirmContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    /**
     * Stores the result and sets label's sign bit, so onWithdrawConfirmationOutput treats the call as
     * a resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onWithdrawConfirmationOutput(null, this);
    }
}
