/*
 * Frame for prepareMoveFunds that carries a Mutex, a pending Either, transfer type and withdrawal
 * details, identifiers, a memo and a ZonedDateTime across suspensions. It also holds several int
 * counters and two flags.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.TransferTypes;
import com.alleria.networking.api.models.Either;

import java.time.ZonedDateTime;

import kotlin.coroutines.Continuation;
import app.model.ApiError;
import kotlinx.coroutines.sync.Mutex;
import app.withdrawal.OtcWithdrawalInfo;

// Saved state of CoordinatorDependencies.prepareMoveFunds between suspensions.
public final class TransferTypesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int attempt, total, index, size, offset, counter, remaining;
    public boolean isEnabled, isCached; public Object result; public int label;
    /**
     * next can point to another TransferTypesContinuation.
     */
    public WalletCoordinatorStateHolder stateHolder; public TransferTypesContinuation next; public Mutex first;
    public Either response; public Object value; public ApiError limits; public Object token;
    public TransferTypes transferType; public OtcWithdrawalInfo transfer;
    public String accountId, sourceId, memo; public ZonedDateTime scheduledAt;
    public final CoordinatorDependencies coordinator;
    public TransferTypesContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * Only bit 31 changes, so a saved step of 6 reads 0x80000006 and returns to 6 when the top bit
     * is masked off.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.prepareMoveFunds(this); }
}
