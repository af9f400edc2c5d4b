/*
 * Carries the working state of loadTimeTracking$app across suspension, holding the lock, the last
 * response, any error and the step, retry and attempt counters in fields. invokeSuspend stores the
 * resumed value, flags label with the sign bit and re-enters that method with this same object.
 */
package com.alleria.ewa.core.impl.main;

import com.alleria.networking.api.models.Either;
import app.model.UnknownError;

// Suspension state for EwaMainViewModel.loadTimeTracking.
public final class EitherContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public kotlinx.coroutines.sync.Mutex request;
    public Object result;
    public int label;
    public UnknownError unknownError;
    public Either response;
    public int step;
    public int retries;
    public int attempt;

    public EitherContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadTimeTracking$app(this);
    }
}
