/*
 * Frame for the static resumeOuterResult that keeps a second coordinator reference across a
 * suspension. On resume it stores the value, sets bit 31 of label and calls resumeOuterResult with
 * the coordinator, null and itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeOuterResult between suspensions.
public final class OuterResultContinuation extends Continuation {
    public CoordinatorDependencies other; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public OuterResultContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeOuterResult(coordinator, null, this); }
}
