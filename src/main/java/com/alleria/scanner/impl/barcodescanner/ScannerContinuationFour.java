/*
 * Suspension state for BarcodeScannerViewModel.showErrorAndFinish: resuming records the value,
 * marks the label and calls that function again with this object.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class ScannerContinuationFour extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public final BarcodeScannerViewModel owner;

    /**
     * Suspension point label the owner's state machine reads to resume at the right step.
     */
    public int resultLabel;

    public ScannerContinuationFour(
            BarcodeScannerViewModel barcodeScannerViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = barcodeScannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.showErrorAndFinish(this);
    }
}
