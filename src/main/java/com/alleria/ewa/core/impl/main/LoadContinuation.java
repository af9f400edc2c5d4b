package com.alleria.ewa.core.impl.main;

// Suspension state for EwaMainViewModel.updateRequirementsMet.
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object result;
    public int label;
    public int ceiling;
    public int floor;

    public LoadContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Result and label are set first so the resumed call on the view model
        // sees both.
        return this.viewModel.updateRequirementsMet$app(this);
    }
}
