/*
 * Coroutine continuation whose resume path calls
 * AutoContributionsEditViewModel.saveAutoContribution with itself. It records the resumed value
 * and sets label's sign bit before calling.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;

public final class AutoContributionsLoadContinuation extends ContinuationImpl {

    /**
     * Slots typed for a state holder, another continuation of this class, a logger, an Object, an
     * Either, an UnknownError and four ints. Nothing in this class assigns or reads them.
     */
    public AutoContributionsStateHolder L$0;
    public AutoContributionsLoadContinuation L$1;
    public LoggerTagDelegate L$2;
    public Object L$3;
    public Either L$4;
    public UnknownError L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public final AutoContributionsEditViewModel this$0;

    public AutoContributionsLoadContinuation(AutoContributionsEditViewModel autoContributionsEditViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = autoContributionsEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.saveAutoContribution(this);
    }
}
