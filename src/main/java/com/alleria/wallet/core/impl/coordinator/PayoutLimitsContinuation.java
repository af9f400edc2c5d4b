package com.alleria.wallet.core.impl.coordinator;

import android.os.Parcelable;

import com.alleria.models.api.valsavex.EbtCardAccount;
import com.alleria.models.api.ewa.PayoutLimits;
import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import app.model.ApiError;
import app.model.NTuple2;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.loadWalletState between suspensions.
public final class PayoutLimitsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int total, index, size, offset, counter;
    public boolean hasBalance, isEnabled, isCached, isRefreshing;
    public Object result; public int label;
    /**
     * next has this same type, so frames can link into a chain; stateHolder and first are held
     * here so they outlast a suspension.
     */
    public WalletCoordinatorStateHolder stateHolder; public PayoutLimitsContinuation next; public Mutex first;
    public Either response; public Object value; public ApiError limits; public NTuple2 status;
    public PayoutLimits payoutLimits; public EbtCardAccount ebtAccount; public Parcelable parcel; public PayoutLimits cachedLimits;
    public int attempt, retries;
    public final CoordinatorDependencies coordinator;
    public PayoutLimitsContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * result is written before loadWalletState runs; the OR leaves the low bits of label alone,
     * so a step of 4 is still 4 once the top bit is masked off.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.loadWalletState(this); }
}
