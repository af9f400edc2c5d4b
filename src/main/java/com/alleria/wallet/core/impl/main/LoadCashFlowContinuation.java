package com.alleria.wallet.core.impl.main;

public final class LoadCashFlowContinuation extends Fm.c_2 {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final BalanceDetailsAction savedRetryFlag;

    public LoadCashFlowContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.savedRetryFlag = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Unlike the sibling classes, this calls an instance method, buildTransactionRows, on the
        // saved action after setting the sign bit.
        this.savedFlag |= Integer.MIN_VALUE;
        return this.savedRetryFlag.buildTransactionRows(this);
    }
}
