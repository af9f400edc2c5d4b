package com.alleria.wallet.googlepay.impl.addcard;

import app.logging.LoggerTagDelegate;

/**
 * Holds loadState's locals across suspension.
 */
public final class AddCardToGooglePayStateContinuation extends Fm.c_2 {
    public int I$0;
    public int I$1;
    public AddCardToGooglePayStateHolder L$0;
    public LoggerTagDelegate L$1;
    public int label;
    public final ComposerScope this$0;
    public Object value;

    public AddCardToGooglePayStateContinuation(ComposerScope composerScope, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = composerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit and re-enters loadState, passing null as the first argument with
        // this continuation.
        return ComposerScope.loadState(this.this$0, null, this);
    }
}
