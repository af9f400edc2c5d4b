/*
 * Carries the working state of loadEmployeeEarnings$app across suspension. The paging counters,
 * the lock, the last Either response and any UnknownError sit in fields, so they outlive the
 * suspended call. invokeSuspend hands this object back to that method with the resumed value.
 */
package com.alleria.ewa.core.impl.main;

import com.alleria.networking.api.models.Either;
import app.model.UnknownError;

// Suspension state for EwaMainViewModel.loadEmployeeEarnings.
public final class ChainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public ChainContinuation next;
    public kotlinx.coroutines.sync.Mutex request;
    public Object result;
    public int totalAmount;
    public int currentPage;
    public int label;
    public UnknownError unknownError;
    public Either response;
    public int totalItems;
    public int resultsPerPage;

    public ChainContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label that were
        // saved before suspension stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadEmployeeEarnings$app(this);
    }
}
