/*
 * Holds the paused state of WalletMainViewModel.fetchWalletData, including a mutex, an Either and
 * an UnknownError. When resumed, invokeSuspend saves the result, sets the sign bit of either and
 * re-enters fetchWalletData with a null first argument and this object.
 */
package com.alleria.wallet.core.impl.main;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class LoadWalletContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex cashFlowRequest;
    /**
     * This int, not savedFlag, is the field whose sign bit invokeSuspend sets.
     */
    public int either;
    public Object savedIndex$delegate;
    public UnknownError loadResult;
    public int disconnectAccountOutput;
    public int savedFlag;
    public final WalletMainViewModel savedRetryFlag;
    public Either savedEither;

    public LoadWalletContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.savedRetryFlag = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        this.either |= Integer.MIN_VALUE;
        return this.savedRetryFlag.fetchWalletData(null, this);
    }
}
