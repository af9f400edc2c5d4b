/*
 * Lets DisputeCenterViewModel.fetchDisputeState be resumed. invokeSuspend stores the resume value
 * and calls that method again with this same object, whose public fields carry values from one
 * call to the next.
 */
package com.alleria.disputes.impl.disputecenter;

import kotlin.coroutines.Continuation;

import app.logging.LoggerTagDelegate;

import app.model.ApiError;
import app.model.UnknownError;

import com.alleria.networking.api.models.Either;

// Holds the suspended state of DisputeCenterViewModel.fetchDisputeState.
public final class DisputeCenterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DisputeCenterContinuation L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public Either L$3;
    public UnknownError L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public final DisputeCenterViewModel outer;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit and keeps the low bits. For example, label 2 becomes Integer.MIN_VALUE
        // | 2, so fetchDisputeState receives a negative label whose low bits still hold 2.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchDisputeState(this);
    }

    public DisputeCenterContinuation(DisputeCenterViewModel disputeCenterViewModel, Continuation continuation) {
        super(continuation);
        this.outer = disputeCenterViewModel;
    }
}
