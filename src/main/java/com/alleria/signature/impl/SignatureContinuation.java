/*
 * Keeps the suspended state of SignatureViewModel.loadTerms between resumptions: spilled locals,
 * the pending request and failure, the last result and the state-machine label.
 */
package com.alleria.signature.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either.Failure;

public final class SignatureContinuation extends ContinuationImpl {
    public Object spilledObject;
    public LoggerTagDelegate request;
    public Failure failure;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;
    public final SignatureViewModel viewModel;

    public SignatureContinuation(SignatureViewModel signatureViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = signatureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so loadTerms continues from label
        // with this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadTerms(this);
    }
}
