/*
 * Continuation frame for SuspendHelper.syncProfile: it records the resumed value and label, then
 * calls syncProfile again with this frame as the continuation.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepG extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHelper owner;
    public SuspendStepG(SuspendHelper suspend, ContinuationImpl continuation) {
        super(continuation);
        owner = suspend;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, not a new invocation.
        this.label |= Integer.MIN_VALUE;
        return owner.syncProfile(null, this);
    }
}
