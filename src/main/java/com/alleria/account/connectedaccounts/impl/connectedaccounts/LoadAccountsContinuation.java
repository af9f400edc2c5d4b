/*
 * Suspension state for ConnectedAccountsViewModel.navigateToValsaVex, holding a saved view model,
 * an int and the latest result; resuming records the result and calls navigateToValsaVex again
 * with itself.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;



public final class LoadAccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectedAccountsViewModel savedViewModel;
    public int value;
    public Object data;
    public int stateFlags;
    public final ConnectedAccountsViewModel owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks this continuation as resumed before re-entry.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.navigateToValsaVex(this);
    }

    public LoadAccountsContinuation(ConnectedAccountsViewModel connectedAccountsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = connectedAccountsViewModel;
    }
}
