/*
 * Continuation record for a suspending call in VelviNexViewModel, with slots for a String, a
 * boolean, a logger delegate, an Either, an UnknownError and two ints; on resumption it re-enters
 * saveSetting with null, false and itself.
 */
package com.alleria.account.velvinex.impl.controls;


import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;

public final class SaveNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public LoggerTagDelegate L$1;
    public Either L$2;
    public UnknownError L$3;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final VelviNexViewModel this$0;

    public SaveNotificationContinuation(VelviNexViewModel velviNexViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSetting(null, false, this);
    }
}
