/*
 * Continuation that, on resume, stores the resumed value and calls fetchScheduledMaintenances on
 * its owning repository again, passing itself.
 */
package app.coroutines4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScheduledMaintenanceRepository owner;

    public SuspendContinuation(ScheduledMaintenanceRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps every other bit, so a label
        // of 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchScheduledMaintenances(this);
    }
}
