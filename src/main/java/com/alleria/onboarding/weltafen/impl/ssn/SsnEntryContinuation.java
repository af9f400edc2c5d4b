/*
 * Holds the saved state of a suspended SsnEntryViewModel.submitSsn call. The int, String, logger,
 * Either and UnknownError fields keep values across suspension points, result holds the value the
 * call resumes with, and label records where to continue. invokeSuspend stores the result, marks
 * the label and calls submitSsn again with this object as its continuation.
 */
package com.alleria.onboarding.weltafen.impl.ssn;

import com.alleria.networking.api.models.Either;

import app.model.UnknownError;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.logging.LoggerTagDelegate;

public final class SsnEntryContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public String L$0;
    public LoggerTagDelegate L$1;
    public Either L$2;
    public UnknownError L$3;
    public Object result;
    public int label;
    /**
     * The view model whose submitSsn is called again on resume.
     */
    public final SsnEntryViewModel this$0;

    public SsnEntryContinuation(SsnEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumption so the suspend function continues from its saved state.
        int flags = this.label;
        // Example: a label of 1 becomes Integer.MIN_VALUE | 1, which is -2147483647; the low bits
        // still hold 1.
        this.label = Integer.MIN_VALUE | flags;
        // Null goes in as the first argument, and whatever submitSsn returns is passed back
        // unchanged.
        return this.this$0.submitSsn(null, this);
    }
}
