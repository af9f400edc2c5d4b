/*
 * Continuation frame for SuspendWorker.getAccountReservation: it stores the value the coroutine
 * resumes with and calls that method again, passing itself in the continuation slot.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepA extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker owner;
    public SuspendStepA(SuspendWorker suspend, ContinuationImpl continuation) {
        super(continuation);
        owner = suspend;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next owner call as a resumption of this frame,
        // not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return owner.getAccountReservation(null, null, this);
    }
}
