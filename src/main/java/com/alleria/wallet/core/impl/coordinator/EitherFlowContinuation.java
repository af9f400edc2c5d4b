package com.alleria.wallet.core.impl.coordinator;

import com.alleria.networking.api.models.Either;

import coroutines.Continuation;
import app.model.Failure;
import app.model.UnknownError;
import sync.Mutex;

// Saved state of CoordinatorDependencies.resumeEitherFlow between suspensions.
public final class EitherFlowContinuation extends Continuation {
    /**
     * Only coordinator is set by the constructor; every other field starts as null, 0 or false
     * until resumeEitherFlow assigns it.
     */
    public int index, count, step; public Mutex first; public UnknownError second; public Either response; public Failure third;
    public boolean flag; public Object result; public int label; public final CoordinatorDependencies coordinator;
    public EitherFlowContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    /**
     * OR-ing in the top bit leaves the step bits of label intact: 3 becomes 0x80000003, and a
     * second OR changes nothing.
     */
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return CoordinatorDependencies.resumeEitherFlow(coordinator, this); }
}
