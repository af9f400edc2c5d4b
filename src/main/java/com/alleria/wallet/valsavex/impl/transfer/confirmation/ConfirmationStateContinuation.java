/*
 * Suspension frame for refreshViewState on the confirmation view model; it saves only label and
 * the resumed value.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

public final class ConfirmationStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ValsaVexTransferConfirmationViewModel this$0;

    public Object value;

    public ConfirmationStateContinuation(ValsaVexTransferConfirmationViewModel confirmationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = confirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // After this, invokeSuspend re-enters refreshViewState with this frame as its only
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshViewState(this);
    }
}
