package com.alleria.wallet.core.impl.main;

public final class RefreshWalletContinuation extends Fm.c_2 {
    public FetchTransactions disconnectAccountOutput;
    public Object savedIndex$delegate;
    public int either;
    public final BalanceDetailsAction loadResult;

    public RefreshWalletContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.loadResult = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of either and keeps the lower bits, then re-enters refreshIfNeeded
        // with the saved action and this object.
        this.either |= Integer.MIN_VALUE;
        return BalanceDetailsAction.refreshIfNeeded(this.loadResult, null, this);
    }
}
