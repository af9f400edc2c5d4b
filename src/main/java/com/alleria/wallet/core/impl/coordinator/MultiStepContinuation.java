/*
 * Frame for refreshWalletState that carries a Mutex, several Either results, an NTuple4, an
 * Account2 and four int counters across suspensions. On resume it re-enters refreshWalletState
 * with itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import account.model.Account2;
import kotlin.coroutines.Continuation;
import app.model.NTuple4;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.refreshWalletState between suspensions.
public final class MultiStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label; public Mutex first; public Either response; public Object value; public Either details, extra;
    public NTuple4 item; public Account2 model; public int total, index, count, step;
    public Object result; public final CoordinatorDependencies coordinator;
    public MultiStepContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * OR with Integer.MIN_VALUE keeps the step: label 5 becomes 0x80000005, which is still 5 once
     * the top bit is cleared.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.refreshWalletState(this); }
}
