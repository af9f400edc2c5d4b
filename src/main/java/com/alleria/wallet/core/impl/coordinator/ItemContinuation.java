/*
 * Frame for the static resumeItem that holds one ConfirmationState across a suspension. When
 * resumed it re-enters resumeItem with the coordinator, a null middle argument and itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import coroutines.Continuation;

// Saved state of CoordinatorDependencies.resumeItem between suspensions.
public final class ItemContinuation extends Continuation {
    public ConfirmationState item; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ItemContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * result is written first, so it is already set when resumeItem receives the frame.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeItem(coordinator, null, this); }
}
