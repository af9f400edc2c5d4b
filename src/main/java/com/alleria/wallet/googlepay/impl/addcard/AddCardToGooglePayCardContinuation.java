package com.alleria.wallet.googlepay.impl.addcard;

import com.alleria.models.api.profile.Address;
import com.alleria.models.api.wallet.Card;
import com.alleria.networking.api.models.Either;

import app.model.ApiError;

/**
 * Holds resumeTokenization's locals between suspension points. L$3 keeps another continuation of this same
 * type.
 */
public final class AddCardToGooglePayCardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public Address L$1;
    public Card L$2;
    public AddCardToGooglePayCardContinuation L$3;
    public kotlinx.coroutines.sync.Mutex L$4;
    public Either L$5;
    public ApiError L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public final AddCardToGooglePayViewModel this$0;

    public Object value;

    public AddCardToGooglePayCardContinuation(AddCardToGooglePayViewModel composerScope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = composerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit, then resumes resumeTokenization with null for its first argument and this
        // continuation.
        return this.this$0.resumeTokenization(null, this);
    }
}
