/*
 * Keeps the suspended state of WalletTransactionDetailsViewModel.loadTransactionDetails$app
 * between suspension points. Its fields hold locals such as a Mutex, a tuple and a failure result,
 * and invokeSuspend resumes by calling that method again with this object.
 */
package com.alleria.transactiondetails.impl.details;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;
import com.alleria.networking.api.models.Either;
import app.model.NTuple2;
import kotlinx.coroutines.sync.Mutex;

public final class LoadLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public int index;
    public int stage;
    public Object value;

    public Mutex apiRequest;
    public NTuple2 request;
    public int label;
    public Object result;
    public final WalletTransactionDetailsViewModel owner;
    public LatLng failure;
    public Either.Failure step;
    public int next;
    public LoadLocationContinuation location;

    public LoadLocationContinuation(WalletTransactionDetailsViewModel owner, Continuation context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention that marks a resumed frame, while the
        // lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTransactionDetails$app(this);
    }
}
