/*
 * Continuation record for a suspending call in WorkplacesViewModel: it keeps the view model, saved
 * locals and a step label, and on resumption hands itself back to loadLocations.
 */
package com.alleria.account.core.impl.workplaces;


import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;

public final class DeleteWorkplaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public LoggerTagDelegate L$0;
    public Object L$1;
    public UnknownError L$2;
    public Either L$3;
    public Object result;
    public int label;
    public final WorkplacesViewModel this$0;

    public DeleteWorkplaceContinuation(WorkplacesViewModel workplacesViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = workplacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which lets the re-entered call tell a resumed continuation
        // from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLocations(this);
    }
}
