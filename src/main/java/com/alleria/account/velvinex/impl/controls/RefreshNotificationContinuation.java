/*
 * Continuation record for a suspending call in VelviNexViewModel that keeps a String and a boolean
 * across resumptions, and re-enters updateSettingLocally with null, false and itself.
 */
package com.alleria.account.velvinex.impl.controls;



public final class RefreshNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final VelviNexViewModel this$0;

    public RefreshNotificationContinuation(VelviNexViewModel velviNexViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSettingLocally(null, false, this);
    }
}
