package com.alleria.wallet.core.impl.main;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class LoadWalletContinuation extends Fm.c_2 {
    public Rm.a_2 cashFlowRequest;
    public int either;
    public Object savedIndex$delegate;
    public UnknownError loadResult;
    public int disconnectAccountOutput;
    public int savedFlag;
    public final BalanceDetailsAction savedRetryFlag;
    public Either savedEither;

    public LoadWalletContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
        this.savedRetryFlag = action;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of either and keeps its lower bits, then re-enters fetchWalletData
        // with the saved action and this object.
        this.either |= Integer.MIN_VALUE;
        return BalanceDetailsAction.fetchWalletData(this.savedRetryFlag, null, this);
    }
}
