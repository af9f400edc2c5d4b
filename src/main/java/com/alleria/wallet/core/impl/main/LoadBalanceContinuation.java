package com.alleria.wallet.core.impl.main;

public final class LoadBalanceContinuation extends Fm.c_2 {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final BalanceDetailsAction savedRetryFlag;

    public LoadBalanceContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.savedRetryFlag = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits, then calls emitCardTransactions
        // with the saved action and this object.
        this.savedFlag |= Integer.MIN_VALUE;
        return BalanceDetailsAction.emitCardTransactions(this.savedRetryFlag, null, this);
    }
}
