/*
 * Coroutine frame for CreateStatementViewModel.refreshViewState: invokeSuspend stores the resumed
 * value in result and calls refreshViewState again with this same frame.
 */
package com.alleria.account.statements.impl.create;

import kotlin.coroutines.Continuation;

public final class CreateStatementContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final CreateStatementViewModel viewModel;

    public CreateStatementContinuation(CreateStatementViewModel createStatementViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = createStatementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes 1 | 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshViewState(this);
    }
}
