/*
 * Continuation that resumes AccountMainViewModel.loadUserDetails by storing the incoming value,
 * setting bit 31 of resultFlags and calling loadUserDetails with itself.
 */
package com.alleria.account.core.impl.main;

import com.alleria.networking.api.models.Either;

public final class ResolveEitherContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * A public Either field that nothing in this class reads or writes.
     */
    public Either cardResult;
    public final AccountMainViewModel owner;
    public Object result;
    public int resultFlags;

    public ResolveEitherContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadUserDetails(this);
    }
}
