/*
 * Continuation frame for SuspendHelper.loadProfile: it keeps the resumed value and label, then
 * calls loadProfile again, passing itself as the continuation.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepE extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHelper owner;
    public SuspendStepE(SuspendHelper suspend, ContinuationImpl continuation) {
        super(continuation);
        owner = suspend;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the following call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadProfile(null, this);
    }
}
