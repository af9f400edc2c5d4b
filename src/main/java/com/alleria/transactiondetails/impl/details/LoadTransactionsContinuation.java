/*
 * Suspension frame for WalletTransactionDetailsViewModel.buildDisbursementAdjustments that keeps a
 * transactions list across suspension.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class LoadTransactionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public List transactions;
    public final WalletTransactionDetailsViewModel owner;

    public LoadTransactionsContinuation(WalletTransactionDetailsViewModel owner, Continuation device) {
        super(device);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        WalletTransactionDetailsViewModel owner = this.owner;
        // Re-enters with a null first argument, handing over this frame with the sign bit of its
        // label already set.
        return owner.buildDisbursementAdjustments(null, this);
    }
}
