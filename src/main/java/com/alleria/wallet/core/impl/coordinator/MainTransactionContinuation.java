/*
 * Frame for handleMainOutput that carries a WalletMainIntent, a second coordinator reference and a
 * Transaction across suspensions. A resume stores the value, flags label and re-enters
 * handleMainOutput with a null first argument and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.Transaction;
import com.alleria.wallet.core.impl.main.WalletMainIntent;

import kotlin.coroutines.Continuation;

// Saved state of CoordinatorDependencies.handleMainOutput between suspensions.
public final class MainTransactionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WalletMainIntent item; public CoordinatorDependencies other; public Transaction transaction; public Object result;
    public int label; public final CoordinatorDependencies coordinator;
    public MainTransactionContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * Only bit 31 changes, so the step held in the low bits survives.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.handleMainOutput(null, this); }
}
