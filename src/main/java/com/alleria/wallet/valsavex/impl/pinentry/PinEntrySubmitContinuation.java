/*
 * Keeps submitPin's pin, cardInfo and attempts count alive across suspensions, together with the
 * step label.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import app.logging.LoggerTagDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinEntrySubmitContinuation extends ContinuationImpl {

    public String pin;
    public LoggerTagDelegate cardInfo;
    public int attempts;

    public int label;
    public Object result;
    public final ValsaVexPinEntryViewModel viewModel;

    public PinEntrySubmitContinuation(ValsaVexPinEntryViewModel valsaVexPinEntryViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = valsaVexPinEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike its siblings, this class stores the resume value in result; setting label's sign
        // bit tells submitPin it is resuming.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.submitPin(this);
    }
}
