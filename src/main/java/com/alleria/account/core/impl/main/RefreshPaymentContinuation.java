/*
 * Continuation for AccountMainViewModel.loadAccountPair: invokeSuspend saves the resumed value,
 * marks resultFlags and hands itself back to loadAccountPair, passing that method's return value
 * through.
 */
package com.alleria.account.core.impl.main;

import app.logging.LoggerTagDelegate;

public final class RefreshPaymentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * count and loggerTagDelegate are public, and this class's own code does not use them.
     */
    public int count;
    public LoggerTagDelegate loggerTagDelegate;
    public final AccountMainViewModel owner;
    public Object result;
    public int resultFlags;

    public RefreshPaymentContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadAccountPair(this);
    }
}
