/*
 * Suspend state for EwaTransactionsListViewModel.load. It holds the coroutine label, the value it
 * was resumed with, and typed slots for load's locals so they survive a suspension. Resuming calls
 * load again with this same object.
 */
package app.core.repository;

import com.alleria.networking.api.models.Either;

import app.model.ApiError;
import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public LoggerTagDelegate L$0;
    public ApiError L$1;
    public UnknownError L$2;
    public Either L$3;
    public Object result;
    public int label;
    public final EwaTransactionsListViewModel this$0;

    public FetchContinuation(EwaTransactionsListViewModel ewaTransactionsListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = ewaTransactionsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets load read label and result and continue from the step
        // where it stopped.
        return this.this$0.load(this);
    }
}
