package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import app.model.UnknownError;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.loadKycStatus between suspensions.
public final class EitherFlowSecondContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Same fields as EitherFlowContinuation except third and flag; each frame re-enters only its
     * own resume method, so the two are not interchangeable.
     */
    public int index, count, step; public Mutex first; public UnknownError second; public Either response;
    public Object result; public int label; public final CoordinatorDependencies coordinator;
    public EitherFlowSecondContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * result is stored before loadKycStatus runs, so the call that receives this frame
     * already sees the delivered value.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.loadKycStatus(this); }
}
