/*
 * Resume state for WithdrawCoordinatorViewModel.buildConfirmationText that also holds a
 * WithdrawCoordinatorStateHolder across the suspension. invokeSuspend saves the resumed value in
 * result, sets label's sign bit and re-enters buildConfirmationText with this object.
 */
package app.withdraw2;

import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCardInfoContinuation extends ContinuationImpl {
    public final WithdrawCoordinatorViewModel owner;
    public WithdrawCoordinatorStateHolder stateHolder;
    public Object result;
    public int label;

    public FetchCardInfoContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR sets bit 31 and keeps the step number below it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildConfirmationText(this);
    }
}
