/*
 * Continuation record for a suspending call in WorkplacesViewModel. It has slots for a Location, a
 * String, a logger delegate, an ApiError, an Either, an Object and three ints, kept between
 * resumptions. On resumption it re-enters removeLocation with a null first argument and itself.
 */
package com.alleria.account.core.impl.workplaces;


import app.model.ApiError;
import app.logging.LoggerTagDelegate;
import com.alleria.models.api.location.Location;
import com.alleria.networking.api.models.Either;

public final class SaveWorkplaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Location L$0;
    public String L$1;
    public LoggerTagDelegate L$2;
    public ApiError L$3;
    public Either L$4;
    public Object L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final WorkplacesViewModel this$0;

    public SaveWorkplaceContinuation(WorkplacesViewModel workplacesViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = workplacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeLocation(null, this);
    }
}
