/*
 * Frame for handleSubAction that carries its locals, including a Mutex and a pending Either
 * response, across suspensions. A resume stores the delivered value, sets bit 31 of label and
 * calls handleSubAction with a null first argument and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import app.model.UnknownError;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.handleSubAction between suspensions.
public final class ItemResponseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * next can point to another frame of the same type.
     */
    public HandleDeepLink item; public WalletCoordinatorStateHolder stateHolder; public ItemResponseContinuation next;
    public Mutex first; public UnknownError second; public Either response;
    public int total, index, count; public Object result;
    public int label; public final CoordinatorDependencies coordinator;
    public ItemResponseContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.handleSubAction(null, this); }
}
