package com.alleria.account.statements.impl.list;

import com.alleria.networking.api.models.Either;

public final class StatementsListContinuation extends Fm.c_2 {
    public StatementsListInput config;
    public StatementsListContinuation results;
    public Rm.a_2 savedHandle;
    public Either startTimes;
    public N8.g_2 savedModel;
    public int savedFirst;
    public int savedSecond;
    public int savedThird;
    public Object inputs;
    public int pages;
    public final StatementsListViewModel this$0;

    public StatementsListContinuation(StatementsListViewModel statementsListViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = statementsListViewModel;
    }

    /**
     * Stores the resumed result, then re-enters loadStatements with this same continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputs = obj;
        // Sets the sign bit and keeps the lower bits, for example 1 becomes 0x80000001.
        this.pages |= Integer.MIN_VALUE;
        return StatementsListViewModel.loadStatements(this.this$0, this);
    }
}
