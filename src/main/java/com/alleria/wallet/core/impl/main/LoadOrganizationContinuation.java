package com.alleria.wallet.core.impl.main;

public final class LoadOrganizationContinuation extends Fm.c_2 {
        public HandleTransactionsClick disconnectAccountOutput;
    public int savedFlag;
    public Object savedIndex$delegate;
    public final BalanceDetailsAction savedRetryFlag;

    public LoadOrganizationContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.savedRetryFlag = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits. onTransactionsTapped is then
        // called with the saved action, a null argument and this object.
        this.savedFlag |= Integer.MIN_VALUE;
        return BalanceDetailsAction.onTransactionsTapped(this.savedRetryFlag, null, this);
    }
}
