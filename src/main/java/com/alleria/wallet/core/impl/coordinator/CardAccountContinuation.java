/*
 * Keeps loadCardState's locals while it is suspended. On resume it stores the delivered value,
 * flags label and calls loadCardState again with this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.Card;
import com.alleria.models.api.wallet.CardAccount;

import kotlin.coroutines.Continuation;

// Saved state of CoordinatorDependencies.loadCardState between suspensions.
public final class CardAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CardAccount account; public Card card; public int index; public Object result; public int label;
    public final CoordinatorDependencies coordinator;
    public CardAccountContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * OR with Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes 0x80000001 and still
     * reads 1 once the top bit is masked.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.loadCardState(this); }
}
