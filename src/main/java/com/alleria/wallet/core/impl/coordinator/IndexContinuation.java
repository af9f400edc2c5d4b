/*
 * Frame for the static resumeIndex that keeps one int across a suspension. Resuming stores the
 * value, sets the top bit of label and calls resumeIndex with the coordinator and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeIndex between suspensions.
public final class IndexContinuation extends Continuation {
    public int index; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public IndexContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeIndex(coordinator, this); }
}
