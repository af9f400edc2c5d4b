package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import com.alleria.networking.api.models.Either.Failure;
import app.model.UnknownError;
import kotlinx.coroutines.sync.Mutex;

// Saved state of CoordinatorDependencies.addCardToGooglePay between suspensions.
public final class EitherFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Only coordinator is set by the constructor; every other field starts as null, 0 or false
     * until addCardToGooglePay assigns it.
     */
    public int index, count, step; public Mutex first; public UnknownError second; public Either response; public Failure third;
    public boolean flag; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public EitherFlowContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * OR-ing in the top bit leaves the step bits of label intact: 3 becomes 0x80000003, and a
     * second OR changes nothing.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.addCardToGooglePay(this); }
}
