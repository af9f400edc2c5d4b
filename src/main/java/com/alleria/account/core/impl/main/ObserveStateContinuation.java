/*
 * Continuation whose resume path stores the result, sets the top bit of resultFlags and calls
 * AccountMainViewModel.onStatementsTapped with itself.
 */
package com.alleria.account.core.impl.main;

public final class ObserveStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AccountMainViewModel owner;

    public ObserveStateContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        // owner is fixed at construction, while the parent continuation goes to ContinuationImpl.
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.onStatementsTapped(this);
    }
}
