/*
 * Frame for the static resumeValueResult, with no saved locals. On resume it stores the delivered
 * value, sets bit 31 of label and calls resumeValueResult with the coordinator, null and this
 * frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeValueResult between suspensions.
public final class ValueResultContinuation extends Continuation {
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ValueResultContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeValueResult(coordinator, null, this); }
}
