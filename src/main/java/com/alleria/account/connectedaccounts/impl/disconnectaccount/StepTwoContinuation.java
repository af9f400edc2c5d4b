/*
 * Continuation for DisconnectAccountViewModel.disconnectWalletDebitCard that keeps two ints, a
 * LoggerTagDelegate, an UnknownError and an Either across suspension.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import com.alleria.networking.api.models.Either;
import app.logging.LoggerTagDelegate;

import app.model.UnknownError;

public final class StepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public LoggerTagDelegate L$0;
    public UnknownError L$1;
    public Either L$2;
    public Object result;
    public int label;
    public final DisconnectAccountViewModel this$0;

    public StepTwoContinuation(DisconnectAccountViewModel disconnectAccountViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // As in the other step continuations, the sign bit of label marks resumption before
        // disconnectWalletDebitCard is called again with this object.
        this.label |= Integer.MIN_VALUE;
        int zero = DisconnectAccountViewModel.$stable;
        return this.this$0.disconnectWalletDebitCard(this);
    }
}
