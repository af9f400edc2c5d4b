/*
 * Keeps the item list and the enabled and pending flags while refreshState is suspended.
 * invokeSuspend saves the resumed value, flags label with the sign bit and re-enters the method
 * with this frame.
 */
package com.alleria.ewa.core.impl.main;

import java.util.List;

// Suspension state for EwaMainViewModel.refreshState.
public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public Object result;
    public List items;
    public boolean enabled;
    public int label;
    public boolean pending;

    public ToggleContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = EwaMainViewModel.$stable;
        // Passes false for the boolean on every resume, so the flags that matter after suspension
        // are the ones saved in enabled and pending.
        return this.viewModel.refreshState(false, this);
    }
}
