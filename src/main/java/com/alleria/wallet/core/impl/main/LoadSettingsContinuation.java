package com.alleria.wallet.core.impl.main;

public final class LoadSettingsContinuation extends Fm.c_2 {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final BalanceDetailsAction savedRetryFlag;

   public LoadSettingsContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.savedRetryFlag = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag. checkNotificationPermission takes only the saved action
        // and this object, with no null arguments.
        this.savedFlag |= Integer.MIN_VALUE;
        return BalanceDetailsAction.checkNotificationPermission(this.savedRetryFlag, this);
    }
}
