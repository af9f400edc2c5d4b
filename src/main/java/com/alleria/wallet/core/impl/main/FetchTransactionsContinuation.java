package com.alleria.wallet.core.impl.main;

import java.util.List;

public final class FetchTransactionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WalletMainViewModel savedFlag;
    public Object savedIndex$delegate;
    public List loadResult;
    public int disconnectAccountOutput;

    public FetchTransactionsContinuation(final kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit and keeps the lower bits. emitRowItems is called on the view model kept in
        // savedFlag, with a null list.
        this.disconnectAccountOutput |= Integer.MIN_VALUE;
        return this.savedFlag.emitRowItems(null, this);
    }
}
