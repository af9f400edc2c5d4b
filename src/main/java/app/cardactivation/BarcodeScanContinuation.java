/*
 * Carries the suspended state of CardActivationViewModel.handleScannerOutput, with the scanned
 * barcode in a field. On resume it stores the delivered value and calls that method again with
 * this object as its continuation.
 */
package app.cardactivation;

import com.alleria.scanner.api.BarcodeScannerOutput;

import kotlin.coroutines.Continuation;

public final class BarcodeScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BarcodeScannerOutput.BarcodeScanned scanned;
    public Object result;
    public int resumeState;

    public final CardActivationViewModel owner;

    public BarcodeScanContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a
        // resumeState of 1 becomes -2147483647.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.handleScannerOutput(null, this);
    }
}
