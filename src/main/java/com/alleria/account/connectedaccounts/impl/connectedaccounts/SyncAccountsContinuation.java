/*
 * Suspension state for ConnectedAccountsViewModel.syncAccounts, with slots for a request delegate,
 * an Either response, an error payload, counters and several untyped values kept across
 * suspensions.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import com.alleria.networking.api.models.Either;



import app.model.ApiError;

import app.logging.LoggerTagDelegate;

public final class SyncAccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoggerTagDelegate request;
    public Either response;
    public Object data;
    public Object extra;
    public ApiError payload;
    public Object value;
    public int count;
    public int step;
    public int index;
    public Object input;
    public int stateFlags;
    public final ConnectedAccountsViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the other continuations, this one stores the resumed result in input, not data;
        // data here is just another saved slot.
        this.input = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.syncAccounts(null, this);
    }

    public SyncAccountsContinuation(ConnectedAccountsViewModel connectedAccountsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = connectedAccountsViewModel;
    }
}
