/*
 * Coroutine continuation for DisconnectAccountViewModel.disconnectWalletBankAccount. Its fields
 * keep a long, two ints and three references across suspension. invokeSuspend stores the resumed
 * value in result and calls that method again with this object.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import com.alleria.networking.api.models.Either;
import app.logging.LoggerTagDelegate;

import app.model.UnknownError;

public final class DelayedStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public int I$0;
    public int I$1;
    public LoggerTagDelegate L$0;
    public Either L$1;
    public UnknownError L$2;
    public Object result;
    public int label;
    public final DisconnectAccountViewModel this$0;

    public DelayedStepContinuation(DisconnectAccountViewModel disconnectAccountViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit in label marks the call as a resumption
        // of this continuation.
        this.label |= Integer.MIN_VALUE;
        int zero = DisconnectAccountViewModel.$stable;
        return this.this$0.disconnectWalletBankAccount(0L, this);
    }
}
