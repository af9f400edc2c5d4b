/*
 * Continuation that re-enters AccountMainViewModel.emitAccountState with itself after storing the
 * resumed value and setting bit 31 of resultFlags.
 */
package com.alleria.account.core.impl.main;

public final class UpdateAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Separate from owner: viewModel is public and mutable, while owner is final and set by the
     * constructor.
     */
    public AccountMainViewModel viewModel;
    public Object result;
    public int resultFlags;
    public final AccountMainViewModel owner;

    public UpdateAccountContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.emitAccountState(this);
    }
}
