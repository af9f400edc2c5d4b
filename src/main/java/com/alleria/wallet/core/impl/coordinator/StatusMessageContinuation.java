/*
 * Frame for handleStatusMessage that keeps one StatusMessage across a suspension. Resuming stores
 * the value, sets the top bit of label and calls handleStatusMessage with a null first argument
 * and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.StatusMessage;

import kotlin.coroutines.Continuation;

// Saved state of CoordinatorDependencies.handleStatusMessage between suspensions.
public final class StatusMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StatusMessage message; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public StatusMessageContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.handleStatusMessage(null, this); }
}
