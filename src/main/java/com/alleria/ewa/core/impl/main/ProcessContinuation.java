/*
 * Holds every local that processAction$app needs across its suspension points. That covers the
 * state holder, lock, dialog effect, qualifications, API error, the responses, the list with its
 * index, count and size, and the payload slots. invokeSuspend saves the resumed value, flags label
 * with the sign bit and re-enters that method with this frame.
 */
package com.alleria.ewa.core.impl.main;

import com.alleria.models.api.ewa.QualificationsInfo;
import com.alleria.networking.api.models.Either;
import app.model.ApiError;

import java.util.List;

// Suspension state for EwaMainViewModel.processAction.
public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public String message;
    public EwaMainStateHolder stateHolder;
    public kotlinx.coroutines.sync.Mutex request;
    public DialogEffect dialogEffect;
    public Object result;
    public Either either;
    public List items;
    public int label;
    public QualificationsInfo qualifications;
    public int total;
    public ApiError apiError;
    public int index;
    public int count;
    public int size;
    public Either response;
    public Object payload;
    public Object outcome;
    public Object pending;
    public int attempt;

    public ProcessContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = EwaMainViewModel.$stable;
        // The action argument is null on this resume, so whatever the method still needs from it
        // has to come from fields saved here.
        return this.viewModel.processAction$app(null, this);
    }
}
