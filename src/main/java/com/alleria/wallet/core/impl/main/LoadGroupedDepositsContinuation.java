package com.alleria.wallet.core.impl.main;

public final class LoadGroupedDepositsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final WalletMainViewModel savedRetryFlag;
    public HandleGroupedDepositsClick cardActionState;

   public  LoadGroupedDepositsContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.savedRetryFlag = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits, then re-enters emitCardTransactions
        // with a null middle argument.
        this.savedFlag |= Integer.MIN_VALUE;
        return this.savedRetryFlag.emitCardTransactions(null, this);
    }
}
