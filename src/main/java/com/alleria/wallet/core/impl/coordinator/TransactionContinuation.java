/*
 * Frame for handleTransactionClick that keeps a Transaction and a second coordinator reference
 * across a suspension. Resuming stores the value, sets bit 31 of label and re-enters
 * handleTransactionClick with null and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.Transaction;

import kotlin.coroutines.Continuation;

// Saved state of CoordinatorDependencies.handleTransactionClick between suspensions.
public final class TransactionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CoordinatorDependencies other; public Transaction transaction; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public TransactionContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.handleTransactionClick(null, this); }
}
