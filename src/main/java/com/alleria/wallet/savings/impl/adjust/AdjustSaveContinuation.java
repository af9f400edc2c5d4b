/*
 * Coroutine continuation for SavingsConfirmationViewModel.submitAdjustment. On resume it records
 * the result, sets the sign bit of label and calls submitAdjustment with itself.
 */
package com.alleria.wallet.savings.impl.adjust;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;

public final class AdjustSaveContinuation extends ContinuationImpl {

    /**
     * The L$ and I$ fields are slots typed for a logger, an Either, an UnknownError and two ints.
     * Nothing in this class writes or reads them.
     */
    public LoggerTagDelegate L$0;
    public Either L$1;
    public UnknownError L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SavingsConfirmationViewModel this$0;

    public AdjustSaveContinuation(SavingsConfirmationViewModel savingsConfirmationViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = savingsConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.submitAdjustment(this);
    }
}
