/*
 * Frame for the static resumePendingValue that saves no locals of its own, only the delivered
 * result and label. Resuming calls resumePendingValue with the coordinator, null and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumePendingValue between suspensions.
public final class PendingValueContinuation extends Continuation {
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public PendingValueContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumePendingValue(coordinator, null, this); }
}
