/*
 * Continuation record for a suspending call in VelviNexViewModel that keeps a logger delegate, an
 * Either, an UnknownError and three ints between resumptions; on resumption it re-enters
 * getInitialData with itself.
 */
package com.alleria.account.velvinex.impl.controls;


import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;

public final class LoadNotificationSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoggerTagDelegate L$0;
    public Either L$1;
    public UnknownError L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final VelviNexViewModel this$0;

    public LoadNotificationSettingsContinuation(VelviNexViewModel velviNexViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed by setting the sign bit of label before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInitialData(this);
    }
}
