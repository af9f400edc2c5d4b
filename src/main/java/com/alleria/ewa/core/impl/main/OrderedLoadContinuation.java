package com.alleria.ewa.core.impl.main;

import com.alleria.networking.api.models.Either;
import app.model.UnknownError;

// Suspension state for EwaMainViewModel.startPayBack.
public final class OrderedLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object previous;
    public kotlinx.coroutines.sync.Mutex request;
    public Object result;
    public int label;
    public UnknownError unknownError;
    public Either response;
    public int step;
    public int attempt;
    public int phase;
    public int retryCount;

    public OrderedLoadContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Result is stored, then the sign bit set on label, then startPayBack
        // re-entered; the counters above survive suspension.
        this.label |= Integer.MIN_VALUE;
        int i = EwaMainViewModel.$stable;
        return this.viewModel.startPayBack$app(this);
    }
}
