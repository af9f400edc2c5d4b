package com.alleria.wallet.core.impl.main;

import java.util.List;

public final class FetchTransactionsContinuation extends Fm.c_2 {
    public BalanceDetailsAction savedFlag;
    public Object savedIndex$delegate;
    public List loadResult;
    public int disconnectAccountOutput;

    public FetchTransactionsContinuation(final Dm.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit and keeps the lower bits. emitRowItems receives only this object, and
        // its other two arguments are null.
        this.disconnectAccountOutput |= Integer.MIN_VALUE;
        return BalanceDetailsAction.emitRowItems(null, null, this);
    }
}
