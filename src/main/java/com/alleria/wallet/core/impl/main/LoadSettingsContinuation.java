/*
 * Keeps the state of a paused checkNotificationPermission call on WalletMainViewModel. Resuming
 * stores the result in savedIndex$delegate, ORs Integer.MIN_VALUE into savedFlag while keeping its
 * lower bits, and calls checkNotificationPermission again with this object.
 */
package com.alleria.wallet.core.impl.main;

public final class LoadSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedIndex$delegate;
    public int savedFlag;
    public final WalletMainViewModel savedRetryFlag;

   public LoadSettingsContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.savedRetryFlag = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        this.savedFlag |= Integer.MIN_VALUE;
        return this.savedRetryFlag.checkNotificationPermission(this);
    }
}
