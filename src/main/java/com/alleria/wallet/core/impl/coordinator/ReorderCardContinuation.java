/*
 * Frame for reissueCard that keeps a ReorderCard flow type and an index across a suspension. On
 * resume it stores the value, sets bit 31 of label and re-enters reissueCard.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.card.api.reissue.TorteZoFlowType;

import kotlin.coroutines.Continuation;

// Saved state of CoordinatorDependencies.reissueCard between suspensions.
public final class ReorderCardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The constructor sets only coordinator, so flowType and index start as null and 0.
     */
    public TorteZoFlowType.ReorderCard flowType; public int index; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ReorderCardContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.reissueCard(this); }
}
