/*
 * Holds the resume point of routeInitialScreen$app. invokeSuspend saves the delivered value, sets
 * the sign bit of label and passes this object back so that method can pick up where it paused.
 */
package com.alleria.ewa.core.impl.main;

// Suspension state for EwaMainViewModel.routeInitialScreen.
public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object result;
    public int label;

    public ObserveContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.routeInitialScreen$app(this);
    }
}
