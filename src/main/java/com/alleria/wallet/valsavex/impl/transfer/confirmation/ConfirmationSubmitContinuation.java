/*
 * Suspension frame for submitTransfer that keeps a Mutex, an untyped object, an ApiError, an
 * Either and three ints across suspension points.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import com.alleria.networking.api.models.Either;

import app.model.ApiError;

public final class ConfirmationSubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public kotlinx.coroutines.sync.Mutex L$0;
    public Object L$1;
    public ApiError L$2;
    public Either L$3;

    public Object result;
    public int label;
    /**
     * Owning view model; each resume calls its submitTransfer with this frame after storing the
     * result and setting label's sign bit.
     */
    public final ValsaVexTransferConfirmationViewModel this$0;

    public ConfirmationSubmitContinuation(ValsaVexTransferConfirmationViewModel confirmationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = confirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitTransfer(this);
    }
}
