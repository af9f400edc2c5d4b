package com.alleria.wallet.valsavex.impl.pinentry;

import app.logging.LoggerTagDelegate;
import coroutines.SuspendFrame;

/**
 * Frame for submitPin. The public fields keep its locals across suspension.
 */
public final class PinEntrySubmitContinuation extends SuspendFrame {

    public String pin;
    public LoggerTagDelegate cardInfo;
    public int attempts;

    public int label;
    public Object result;
    public final ValsaVexPinEntryViewModel viewModel;

    public PinEntrySubmitContinuation(ValsaVexPinEntryViewModel valsaVexPinEntryViewModel, SuspendFrame continuation) {
        super(continuation);
        this.viewModel = valsaVexPinEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells submitPin this frame is being resumed, so it continues from
        // the saved label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return ValsaVexPinEntryViewModel.submitPin(this.viewModel, this);
    }
}
