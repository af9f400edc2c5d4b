/*
 * Frame for the static resumeIdValue, keeping value, id and index across a suspension. Each resume
 * re-enters resumeIdValue with the owning coordinator.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeIdValue between suspensions.
public final class IdValueContinuation extends Continuation {
    public Object value; public String id; public int index;
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public IdValueContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * The middle argument is passed as null on every resume, and this frame is handed over with
     * result already stored.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeIdValue(coordinator, null, this); }
}
