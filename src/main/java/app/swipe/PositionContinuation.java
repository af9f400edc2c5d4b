/*
 * Resumption frame for PositionTracker.awaitPosition: invokeSuspend stores the resumed value, sets
 * the sign bit of label and re-enters awaitPosition with 0L and this object. Nothing here writes
 * offset.
 */
package app.swipe;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PositionContinuation extends ContinuationImpl {
    public long offset;
    public Object result;
    public int label;
    public final PositionTracker owner;
    public PositionContinuation(final PositionTracker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitPosition(0L, this);
    }
}
