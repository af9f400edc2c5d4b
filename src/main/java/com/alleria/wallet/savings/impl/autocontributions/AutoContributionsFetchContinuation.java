/*
 * Coroutine continuation whose resume path calls
 * AutoContributionsEditViewModel.deleteAutoContribution with itself. It stores the resumed value
 * in result and sets label's sign bit first, so the call can tell a resumption from a fresh start.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ApiError;
import app.logging.LoggerTagDelegate;

public final class AutoContributionsFetchContinuation extends ContinuationImpl {

    /**
     * Int, logger, ApiError, Object and Either slots. This class only declares them and never
     * reads or writes them.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public LoggerTagDelegate L$0;
    public ApiError L$1;
    public Object L$2;
    public Either L$3;
    public Object result;
    public int label;
    public final AutoContributionsEditViewModel this$0;

    public AutoContributionsFetchContinuation(AutoContributionsEditViewModel autoContributionsEditViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = autoContributionsEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.deleteAutoContribution(this);
    }
}
