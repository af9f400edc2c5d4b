package com.alleria.ewa.core.impl.main;

// Suspension state for EwaMainViewModel.routeInitialScreen.
public final class ObserveContinuation extends Fm.c_2 {
    public final EwaMainViewModel viewModel;
    public Object result;
    public int label;

    public ObserveContinuation(EwaMainViewModel ewaMainViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Label is flagged before re-entering routeInitialScreen, which finds the value just
        // stored in result.
        return EwaMainViewModel.routeInitialScreen(this.viewModel, this);
    }
}
