/*
 * Keeps performAddCard's locals between suspensions: a Mutex, an untyped object, an Either, a Pair
 * and three ints, plus label for the resume step.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import com.alleria.networking.api.models.Either;

/**
 * Holds performAddCard's locals while it is suspended.
 */
public final class AddCardToGooglePaySubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * I$0 to I$2 save int locals across suspension points.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public kotlinx.coroutines.sync.Mutex L$0;
    public Object L$1;
    public Either L$2;
    public kotlin.Pair L$3;

    public Object result;
    public int label;
    /**
     * The view model whose performAddCard is re-entered on every resume.
     */
    public final AddCardToGooglePayViewModel this$0;

    public AddCardToGooglePaySubmitContinuation(AddCardToGooglePayViewModel composerScope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = composerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets label's sign bit before re-entering performAddCard.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performAddCard(this);
    }
}
