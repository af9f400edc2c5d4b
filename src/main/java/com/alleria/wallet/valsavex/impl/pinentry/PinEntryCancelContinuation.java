/*
 * Suspension state for the view model's handleClose. It stores the resumed value, sets the sign
 * bit of label, then re-enters handleClose with itself so that method can continue where it
 * paused.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinEntryCancelContinuation extends ContinuationImpl {

    public Object value;
    public int label;
    public final ValsaVexPinEntryViewModel viewModel;

    public PinEntryCancelContinuation(ValsaVexPinEntryViewModel valsaVexPinEntryViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = valsaVexPinEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resume, as opposed to a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleClose(this);
    }
}
