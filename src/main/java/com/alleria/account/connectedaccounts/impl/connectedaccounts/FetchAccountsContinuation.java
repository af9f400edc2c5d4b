/*
 * Suspension state for ConnectedAccountsViewModel.refreshValsaVex, with fields for counters, a
 * request delegate, an error, an Either response and the latest result kept across suspensions;
 * resuming stores the result and calls refreshValsaVex again with itself.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import com.alleria.networking.api.models.Either;



import app.model.ApiError;
import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class FetchAccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public int step;
    public int index;
    public LoggerTagDelegate request;
    public ApiError cursor;
    public UnknownError result;
    public Either response;
    public Object data;
    public int stateFlags;
    public final ConnectedAccountsViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit on stateFlags before re-entry, so the call is seen as a resume.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.refreshValsaVex(this);
    }

    public FetchAccountsContinuation(ConnectedAccountsViewModel connectedAccountsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = connectedAccountsViewModel;
    }
}
