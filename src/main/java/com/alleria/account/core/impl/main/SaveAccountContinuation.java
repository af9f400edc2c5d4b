/*
 * Continuation for AccountMainViewModel.onEmployerSelected$app; on resume it stores the value,
 * sets the sign bit of resultFlags and calls that method with null and itself.
 */
package com.alleria.account.core.impl.main;

public final class SaveAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HandleLocationClick titleAndSubtitle;
    public final AccountMainViewModel owner;
    public Object result;
    public int resultFlags;

    public SaveAccountContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The first argument is always null on this path.
        return this.owner.onEmployerSelected$app(null, this);
    }
}
