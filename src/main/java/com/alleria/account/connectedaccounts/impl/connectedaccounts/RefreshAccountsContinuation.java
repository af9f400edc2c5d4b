/*
 * Suspension state for ConnectedAccountsViewModel.refreshConnectedAccounts, keeping a request
 * delegate, an error, an Either response, counters and the latest result across suspensions; on
 * resume it records the result and re-enters refreshConnectedAccounts.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import com.alleria.networking.api.models.Either;



import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class RefreshAccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoggerTagDelegate request;
    public UnknownError error;
    public Either response;
    public int count;
    public int step;
    public int index;
    public Object data;
    public int stateFlags;
    public final ConnectedAccountsViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit is set before re-entry so the call counts as a resume; null goes in as the
        // first argument.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.refreshConnectedAccounts(null, this);
    }

    public RefreshAccountsContinuation(ConnectedAccountsViewModel connectedAccountsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = connectedAccountsViewModel;
    }
}
