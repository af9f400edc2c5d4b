/*
 * Resume state for WithdrawCoordinatorViewModel.checkTransferType, with a pageIndex kept across
 * the suspension. invokeSuspend saves the resumed value in result, sets label's sign bit and
 * re-enters checkTransferType with this object.
 */
package app.withdraw2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public final WithdrawCoordinatorViewModel owner;
    public int pageIndex;
    public int label;
    public Object result;
    public ReloadContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkTransferType(this);
    }
}
