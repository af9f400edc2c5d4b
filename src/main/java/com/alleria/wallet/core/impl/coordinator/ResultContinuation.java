/*
 * Frame for the static resumeResult, with no saved locals. Resuming stores the delivered value,
 * sets bit 31 of label and calls resumeResult with the coordinator, null and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeResult between suspensions.
public final class ResultContinuation extends Continuation {
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ResultContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeResult(coordinator, null, this); }
}
