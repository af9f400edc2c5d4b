/*
 * Suspension state for BarcodeScannerViewModel.handleDeepLink; resuming stores the result, marks
 * the label and re-enters handleDeepLink with null as its first argument and this as the
 * continuation.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class ScannerContinuationOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public final BarcodeScannerViewModel owner;

    public int resultLabel;

    /**
     * Extra slot carried across the suspension alongside result and label.
     */
    public String key;

    public ScannerContinuationOne(
            BarcodeScannerViewModel barcodeScannerViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = barcodeScannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.handleDeepLink(null, this);
    }
}
