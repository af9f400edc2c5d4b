/*
 * Suspension state for retryPinEntry, saving the view model as model alongside the resume value
 * and label. invokeSuspend stores the value, sets label's top bit and re-enters the static
 * retryPinEntry.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinEntryRetryContinuation extends ContinuationImpl {
    public ValsaVexPinEntryViewModel model;

    public Object value;
    public int label;
    public final ValsaVexPinEntryViewModel viewModel;

    public PinEntryRetryContinuation(ValsaVexPinEntryViewModel valsaVexPinEntryViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = valsaVexPinEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ValsaVexPinEntryViewModel.retryPinEntry(this.viewModel, this);
    }
}
