/*
 * Continuation frame for SuspendHelper.saveProfile: on resumption it stores the incoming value and
 * calls saveProfile again with itself as the continuation.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepF extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHelper owner;
    public SuspendStepF(SuspendHelper suspend, ContinuationImpl continuation) {
        super(continuation);
        owner = suspend;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells saveProfile that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.saveProfile(null, this);
    }
}
