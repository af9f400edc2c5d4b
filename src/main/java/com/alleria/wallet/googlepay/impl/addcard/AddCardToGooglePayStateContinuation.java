package com.alleria.wallet.googlepay.impl.addcard;

import app.logging.LoggerTagDelegate;

/**
 * Holds continueFromAddGooglePayResult's locals across suspension.
 */
public final class AddCardToGooglePayStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public AddCardToGooglePayStateHolder L$0;
    public LoggerTagDelegate L$1;
    public int label;
    public final AddCardToGooglePayViewModel this$0;
    public Object value;

    public AddCardToGooglePayStateContinuation(AddCardToGooglePayViewModel composerScope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = composerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit and re-enters continueFromAddGooglePayResult, passing null as the first argument with
        // this continuation.
        return this.this$0.continueFromAddGooglePayResult(null, this);
    }
}
