/*
 * Continuation for AccountMainViewModel.loadCardAccount; resuming stores the value in result and
 * re-enters loadCardAccount with this same object.
 */
package com.alleria.account.core.impl.main;

import com.alleria.networking.api.models.Either;

public final class LoadSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Either cardResultView;
    public final AccountMainViewModel owner;
    public Object result;
    public int resultFlags;

    public LoadSettingsContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 with an OR leaves the other bits of resultFlags as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadCardAccount(this);
    }
}
