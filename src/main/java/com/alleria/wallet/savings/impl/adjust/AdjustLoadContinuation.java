/*
 * Coroutine continuation for SavingsConfirmationViewModel.loadViewState. When resumed, it stores
 * the result and calls loadViewState again, passing itself.
 */
package com.alleria.wallet.savings.impl.adjust;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdjustLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SavingsConfirmationViewModel this$0;

    public AdjustLoadContinuation(SavingsConfirmationViewModel savingsConfirmationViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = savingsConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming, not as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this$0.loadViewState(this);
    }
}
