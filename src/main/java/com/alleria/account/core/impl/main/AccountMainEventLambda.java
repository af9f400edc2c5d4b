package com.alleria.account.core.impl.main;

import addresssearch.AddressSearchEvent;

// Sends a fixed event to the callback; kind selects which event.
public final class AccountMainEventLambda implements Om.a_2 {
    public final int kind;
    public final Om.k_2 onEvent;

    public AccountMainEventLambda(Om.k_2 function1, int kind) {
        this.kind = kind;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(DisconnectAccountOutput.INSTANCE);
                return zm.A_2.a;
            // Every kind other than 0, negatives included, sends AddressSearchEvent.
            default:
                this.onEvent.invoke(AddressSearchEvent.INSTANCE);
                return zm.A_2.a;
        }
    }
}
