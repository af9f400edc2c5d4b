/*
 * Saved progress for ContactSupportCoordinatorViewModel.loadSupportData. The L$ fields keep
 * references, including an Either and an UnknownError, and the Z$ fields keep int values across
 * suspension points. Resuming sets state's sign bit and re-enters loadSupportData with this
 * continuation.
 */
package app.support.contact;

import com.alleria.networking.api.models.Either;

import app.model.UnknownError;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEitherContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Either L$3;
    public UnknownError L$4;
    public int Z$0;
    public int Z$1;
    public int Z$2;
    public Object result;
    public int state;
    public final ContactSupportCoordinatorViewModel this$0;

    public LoadEitherContinuation(ContactSupportCoordinatorViewModel _this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadSupportData(this);
    }
}
