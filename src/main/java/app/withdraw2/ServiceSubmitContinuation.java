/*
 * Keeps the locals of WithdrawCoordinatorViewModel.loadBankConnections across suspensions: a
 * response, Mutex, a parent view model, an UnknownError and counters. invokeSuspend writes the
 * resumed value into value, not result, sets label's sign bit and calls loadBankConnections again
 * with this object.
 */
package app.withdraw2;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSubmitContinuation extends ContinuationImpl {
    public Either response;
    public kotlinx.coroutines.sync.Mutex request;
    public final WithdrawCoordinatorViewModel owner;
    public int count;
    public WithdrawCoordinatorViewModel parent;
    public int label;
    public UnknownError step;
    public Object value;
    public int index;
    public Object result;
    public int pageIndex;
    public ServiceSubmitContinuation(WithdrawCoordinatorViewModel withdrawCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = withdrawCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR keeps the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBankConnections(this);
    }
}
