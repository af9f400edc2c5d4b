package com.alleria.wallet.core.impl.main;

public final class LoadCashFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final WalletMainViewModel savedRetryFlag;

    public LoadCashFlowContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.savedRetryFlag = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Unlike the sibling classes, this calls an instance method, getDisplayedCards, on the
        // saved action after setting the sign bit.
        this.savedFlag |= Integer.MIN_VALUE;
        return this.savedRetryFlag.getDisplayedCards(this);
    }
}
