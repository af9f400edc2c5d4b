/*
 * Keeps the settings effect, the tuple, the counters and the lock across suspensions of
 * loadOrganizationSettings$app. invokeSuspend saves the resumed value, sets the sign bit of label
 * and calls that method again with this frame.
 */
package com.alleria.ewa.core.impl.main;

import app.model.NTuple2;

// Suspension state for EwaMainViewModel.loadOrganizationSettings.
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public LoadOrganizationSettings confirmationEffect;
    public Object result;
    public NTuple2 tuple;
    public int label;
    public int total;
    public int count;
    public int index;
    public kotlinx.coroutines.sync.Mutex request;

    public UpdateContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the lower bits of label saved before suspension stay
        // intact for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        // The second argument is null on every resume through this frame.
        return this.viewModel.loadOrganizationSettings$app(null, this);
    }
}
