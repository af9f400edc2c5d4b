/*
 * Frame for the static resumeModel that keeps one Model across a suspension. Resuming stores the
 * value, sets bit 31 of label and calls resumeModel with the coordinator, null and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;
import model.Model;

// Saved state of CoordinatorDependencies.resumeModel between suspensions.
public final class ModelContinuation extends Continuation {
    public Model item; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ModelContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeModel(coordinator, null, this); }
}
