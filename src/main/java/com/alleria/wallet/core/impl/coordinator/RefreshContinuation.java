/*
 * Frame for startWithdrawFlow that carries a refresh flag, a state holder, a Mutex, an ApiError, a
 * pending Either, an UnknownError and four counters across suspensions.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import app.model.ApiError;
import app.model.UnknownError;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.startWithdrawFlow between suspensions.
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label; public boolean isRefreshing;
    public WalletCoordinatorStateHolder stateHolder; public RefreshContinuation next; public Mutex first;
    public ApiError limits; public Either response; public UnknownError second;
    public int total, index, step, count;
    public Object result; public final CoordinatorDependencies coordinator;
    public RefreshContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * Every resume passes false as the boolean argument, along with this frame. Setting bit 31
     * leaves the step bits alone, so label 2 becomes 0x80000002.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.startWithdrawFlow(false, this); }
}
