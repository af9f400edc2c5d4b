/*
 * Frame for loadAccountState that keeps its Refresh item, a Mutex, the pending Either response and
 * an NTuple2 of limits across suspensions. On resume it re-enters loadAccountState with a null
 * first argument.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import app.model.NTuple2;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.loadAccountState between suspensions.
public final class ItemStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Refresh item; public Mutex first; public Either response; public Object value; public NTuple2 limits;
    public int index, count, step; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ItemStepContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * Bit 31 is ORed in, so a step label of 3 becomes 0x80000003 and the low bits still read 3.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.loadAccountState(null, this); }
}
