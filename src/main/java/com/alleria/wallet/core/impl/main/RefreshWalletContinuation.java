/*
 * Keeps the paused state of WalletMainViewModel.refreshIfNeeded, including a FetchTransactions
 * action. Resuming saves the result, sets the sign bit of either while keeping its lower bits, and
 * calls refreshIfNeeded with null and this object.
 */
package com.alleria.wallet.core.impl.main;

public final class RefreshWalletContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FetchTransactions disconnectAccountOutput;
    public Object savedIndex$delegate;
    public int either;
    public final WalletMainViewModel loadResult;

    public RefreshWalletContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loadResult = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        this.either |= Integer.MIN_VALUE;
        return this.loadResult.refreshIfNeeded(null, this);
    }
}
