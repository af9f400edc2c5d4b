/*
 * Records where payBackEarly$app paused. invokeSuspend stores the resumed value, sets label's sign
 * bit and hands this frame back so that method can continue from its saved label.
 */
package com.alleria.ewa.core.impl.main;

// Suspension state for EwaMainViewModel.payBackEarly.
public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object result;
    public int label;

    public SubmitContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.payBackEarly$app(this);
    }
}
