package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.syncCardAccount between suspensions.
public final class ChainedResponseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * next points to another frame of this type, forming a chain; id, value and data start null
     * until assigned.
     */
    public ChainedResponseContinuation next; public Mutex first; public Object value; public Either response; public Object data; public String id;
    public int total, index, count, step;
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public ChainedResponseContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * result is stored before syncCardAccount is called, and the OR keeps the step bits of
     * label.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.syncCardAccount(this); }
}
