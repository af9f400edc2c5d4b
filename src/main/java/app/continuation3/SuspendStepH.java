/*
 * Continuation frame for SuspendHelper.refreshProfile: it stores the resumed value and re-enters
 * refreshProfile with placeholder flags and nulls, plus this frame as the continuation.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepH extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHelper owner;
    public SuspendStepH(SuspendHelper suspend, ContinuationImpl continuation) {
        super(continuation);
        owner = suspend;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label signals that refreshProfile is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshProfile(false, false, false, null, null, this);
    }
}
