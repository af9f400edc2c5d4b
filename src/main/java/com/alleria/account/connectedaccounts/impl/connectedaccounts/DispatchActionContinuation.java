/*
 * Suspension state for ConnectedAccountsViewModel.dispatchAction, with fields for an action and
 * the latest result between suspensions; when resumed, it re-enters dispatchAction with itself.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;



public final class DispatchActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectedAccountsAction action;
    public Object data;
    public int stateFlags;
    public final ConnectedAccountsViewModel owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit on stateFlags before re-entering, marking this as a resumed call
        // rather than a fresh one.
        this.stateFlags |= Integer.MIN_VALUE;
        int i = ConnectedAccountsViewModel.$stable;
        return this.owner.dispatchAction(null, this);
    }

    public DispatchActionContinuation(ConnectedAccountsViewModel connectedAccountsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = connectedAccountsViewModel;
    }
}
