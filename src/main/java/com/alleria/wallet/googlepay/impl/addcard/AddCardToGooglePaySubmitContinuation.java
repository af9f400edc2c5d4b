package com.alleria.wallet.googlepay.impl.addcard;

import com.alleria.networking.api.models.Either;

/**
 * Holds submitRequest's locals while it is suspended.
 */
public final class AddCardToGooglePaySubmitContinuation extends Fm.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public Rm.a_2 L$0;
    public Object L$1;
    public Either L$2;
    public zm.k_2 L$3;

    public Object result;
    public int label;
    public final ComposerScope this$0;

    public AddCardToGooglePaySubmitContinuation(ComposerScope composerScope, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = composerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets label's sign bit before re-entering submitRequest.
        this.label |= Integer.MIN_VALUE;
        return ComposerScope.submitRequest(this.this$0, this);
    }
}
