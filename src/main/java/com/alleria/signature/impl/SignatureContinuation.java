package com.alleria.signature.impl;

import continuations.ContinuationImpl;
import api.ApiRequest;
import app.model.Failure;

/**
 * Holds the state of submitSignature between suspensions, and the fields keep the values it needs
 * when it resumes.
 */
public final class SignatureContinuation extends ContinuationImpl {
    public Object spilledObject;
    public ApiRequest request;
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
        // Sets the sign bit of label before re-entering submitSignature with this continuation,
        // while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return SignatureViewModel.submitSignature(this.viewModel, this);
    }
}
