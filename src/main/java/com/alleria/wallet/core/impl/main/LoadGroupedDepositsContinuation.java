package com.alleria.wallet.core.impl.main;

public final class LoadGroupedDepositsContinuation extends Fm.c_2 {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final BalanceDetailsAction savedRetryFlag;
    public HandleGroupedDepositsClick cardActionState;

   public  LoadGroupedDepositsContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.savedRetryFlag = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits, then re-enters onGroupTapped
        // with a null middle argument.
        this.savedFlag |= Integer.MIN_VALUE;
        return BalanceDetailsAction.onGroupTapped(this.savedRetryFlag, null, this);
    }
}
