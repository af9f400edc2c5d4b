/*
 * Coroutine continuation for AccountMainViewModel.loadEmployerLocations: invokeSuspend records the
 * resumed value and calls that method again with this object. Apart from owner, result and
 * resultFlags, its public fields are not touched here.
 */
package com.alleria.account.core.impl.main;

import com.alleria.networking.api.models.Either;

import java.util.List;

public final class LoadAccountStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Either employerSubtitle;
    public List items;
    public int index;
    public final AccountMainViewModel owner;
    public Object result;
    public int resultFlags;
    public int count;
    public AccountMainStateHolder stateHolder;
    public int position;

    public LoadAccountStateContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so a stored 3 becomes 0x80000003 and the
        // lower bits survive.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadEmployerLocations(this);
    }
}
