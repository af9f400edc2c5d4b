/*
 * Suspension state for StatementsListViewModel.loadStatements. Its fields keep values across
 * suspension points, and invokeSuspend stores the resumed result before re-entering loadStatements
 * with this same object.
 */
package com.alleria.account.statements.impl.list;

import com.alleria.networking.api.models.Either;

public final class StatementsListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StatementsListInput config;
    public StatementsListContinuation results;
    public kotlinx.coroutines.sync.Mutex savedHandle;
    public Either startTimes;
    public Object savedModel;
    public int savedFirst;
    public int savedSecond;
    public int savedThird;
    public Object inputs;
    public int pages;
    public final StatementsListViewModel this$0;

    public StatementsListContinuation(StatementsListViewModel statementsListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = statementsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputs = obj;
        // OR-ing Integer.MIN_VALUE sets the top bit of pages and leaves its lower 31 bits
        // unchanged before loadStatements is called again.
        this.pages |= Integer.MIN_VALUE;
        return this.this$0.loadStatements(this);
    }
}
