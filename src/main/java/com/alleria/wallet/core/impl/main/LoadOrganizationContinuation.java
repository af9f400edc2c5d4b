package com.alleria.wallet.core.impl.main;

public final class LoadOrganizationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ContentModeChanged disconnectAccountOutput;
    public int savedFlag;
    public Object savedIndex$delegate;
    public final WalletMainViewModel savedRetryFlag;

    public LoadOrganizationContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.savedRetryFlag = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits. handleEvent is then
        // called with the saved action, a null argument and this object.
        this.savedFlag |= Integer.MIN_VALUE;
        return this.savedRetryFlag.handleEvent(null, this);
    }
}
