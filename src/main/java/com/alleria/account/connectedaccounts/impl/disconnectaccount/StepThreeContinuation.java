/*
 * Continuation for DisconnectAccountViewModel.disconnectByFlowType. It keeps no values across
 * suspension beyond result and label, and invokeSuspend re-enters that method with this object.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;



public final class StepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DisconnectAccountViewModel this$0;

    public StepThreeContinuation(DisconnectAccountViewModel disconnectAccountViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.disconnectByFlowType(this);
    }
}
