/*
 * Frame for the static resumeResultStepB, with no saved locals. Resuming stores the value, sets
 * bit 31 of label and calls resumeResultStepB with the coordinator and this frame, with no middle
 * argument.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeResultStepB between suspensions.
public final class ResultStepBContinuation extends Continuation {
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ResultStepBContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeResultStepB(coordinator, this); }
}
