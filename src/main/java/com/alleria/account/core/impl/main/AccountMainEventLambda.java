package com.alleria.account.core.impl.main;

import addresssearch.AddressSearchEvent;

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
            // Every kind other than 0, negatives included, sends AddressSearchEvent.
            default:
                this.onEvent.invoke(AddressSearchEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
