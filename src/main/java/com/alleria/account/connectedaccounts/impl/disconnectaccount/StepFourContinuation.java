/*
 * Continuation that resumes DisconnectAccountViewModel.showDisconnectedToast. invokeSuspend
 * records the result, sets the sign bit of label and calls the method again with this object. The
 * object keeps one view-model reference across suspension.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;



public final class StepFourContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DisconnectAccountViewModel L$0;
    public Object result;
    public int label;
    public final DisconnectAccountViewModel this$0;

    public StepFourContinuation(DisconnectAccountViewModel disconnectAccountViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showDisconnectedToast(this);
    }
}
