package com.alleria.ewa.core.impl.main;

import app.model.NTuple2;

// Suspension state for EwaMainViewModel.loadOrganizationSettings.
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public ConfirmationEffect confirmationEffect;
    public Object result;
    public NTuple2 tuple;
    public int label;
    public int total;
    public int count;
    public int index;
    public Rm.a_2 request;

    public UpdateContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadOrganizationSettings is static; the view model goes first and the second argument is
        // null on every resume through this frame.
        return EwaMainViewModel.loadOrganizationSettings(this.viewModel, null, this);
    }
}
