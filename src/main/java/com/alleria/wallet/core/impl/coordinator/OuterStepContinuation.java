/*
 * Frame for resumeOuterStep that keeps a second coordinator reference across a suspension.
 * Resuming calls the instance method resumeOuterStep on coordinator, with this frame as its only
 * argument.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeOuterStep between suspensions.
public final class OuterStepContinuation extends Continuation {
    public CoordinatorDependencies other; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public OuterStepContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.resumeOuterStep(this); }
}
