/*
 * Frame for resumeResultStep, with no saved locals. Resuming stores the delivered value, sets bit
 * 31 of label and calls the instance method resumeResultStep on coordinator with this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeResultStep between suspensions.
public final class ResultStepContinuation extends Continuation {
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ResultStepContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.resumeResultStep(this); }
}
