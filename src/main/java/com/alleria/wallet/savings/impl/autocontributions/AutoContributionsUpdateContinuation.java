/*
 * Coroutine continuation for AutoContributionsEditViewModel.notifyFinished. On resume it saves the
 * result, sets label's sign bit and calls notifyFinished with null for both leading arguments and
 * itself as the continuation.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import com.alleria.models.api.wallet.savings.AutoContribution;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoContributionsUpdateContinuation extends ContinuationImpl {

    /**
     * Slots typed for an AutoContribution, a flow and the view model; this class never assigns
     * them.
     */
    public AutoContribution L$0;
    public AutoContributionsFlow L$1;
    public AutoContributionsEditViewModel L$2;
    public Object result;
    public int label;
    public final AutoContributionsEditViewModel this$0;

    public AutoContributionsUpdateContinuation(AutoContributionsEditViewModel autoContributionsEditViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = autoContributionsEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.notifyFinished(null, null, this);
    }
}
