package com.alleria.account.core.impl.main;

import addresslookup.EnterManuallyTapped;

// Sends a fixed event to the callback; kind selects which event.
public final class AccountMainEventLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onEvent;

    public AccountMainEventLambda(kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(DisconnectAccountOutput.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0, negatives included, sends the address search's manual-entry event.
            default:
                this.onEvent.invoke(EnterManuallyTapped.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
