/*
 * Keeps the locals of WithdrawCoordinatorViewModel.checkTabaPayCard across suspensions: card info,
 * a response, an UnknownError, an enabled flag, a Mutex and counters. invokeSuspend saves the
 * resumed value in result, sets label's sign bit and re-enters checkTabaPayCard with false and
 * this object.
 */
package app.withdraw2;

import app.model.UnknownError;
import com.alleria.models.api.ewa.TabaPayCardInfo;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawContinuation extends ContinuationImpl {
    public final WithdrawCoordinatorViewModel owner;
    public int index;
    public TabaPayCardInfo cardInfo;
    public Either response;
    public UnknownError step;
    public boolean isEnabled;
    public int count;
    public int pageIndex;
    public kotlinx.coroutines.sync.Mutex request;
    public int label;
    public Object result;
    public WithdrawContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkTabaPayCard(false, this);
    }
}
