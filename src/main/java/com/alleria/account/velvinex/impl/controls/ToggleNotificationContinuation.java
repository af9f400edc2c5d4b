/*
 * Continuation record for a suspending call in VelviNexViewModel that keeps one boolean across
 * resumptions and, once resumed, re-enters showSettings with false and itself.
 */
package com.alleria.account.velvinex.impl.controls;



public final class ToggleNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean Z$0;
    public Object result;
    public int label;
    public final VelviNexViewModel this$0;

    public ToggleNotificationContinuation(VelviNexViewModel velviNexViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        int i = VelviNexViewModel.$stable;
        return this.this$0.showSettings(false, this);
    }
}
