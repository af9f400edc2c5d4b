/*
 * Resume frame for the static DepositListViewModel.loadTransactions, keeping a Mutex, an Either, a
 * RequestError and three ints between suspensions. invokeSuspend stores the result, sets the sign
 * bit of label and calls back with the view model and this frame.
 */
package app.ui.compose;

import com.alleria.networking.api.models.Either;
import model.RequestError;

public final class EitherContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex L$0;
    public Either L$1;
    public RequestError L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final DepositListViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DepositListViewModel.loadTransactions(this.this$0, this);
    }

    public EitherContinuation(DepositListViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }
}
