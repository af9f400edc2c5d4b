/*
 * Keeps the filtered and full entry lists across a suspension of buildContentItems$app.
 * invokeSuspend saves the resumed value, sets the sign bit of label and hands this object back, so
 * the lists are still there when the method continues.
 */
package com.alleria.ewa.core.impl.main;

import java.util.List;

// Suspension state for EwaMainViewModel.buildContentItems.
public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object result;
    public int label;
    public List filtered;
    public List entries;

    public ListContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = EwaMainViewModel.$stable;
        return this.viewModel.buildContentItems$app(this);
    }
}
