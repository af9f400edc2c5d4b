/*
 * Records where navigateToQualifications$app stopped. On resume, invokeSuspend stores the
 * delivered value, sets the sign bit of label and passes this same object back to that method. The
 * method can then reuse the saved label instead of starting a fresh call.
 */
package com.alleria.ewa.core.impl.main;

// Suspension state for EwaMainViewModel.navigateToQualifications.
public final class CancelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object result;
    public int label;

    public CancelContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.navigateToQualifications$app(this);
    }
}
