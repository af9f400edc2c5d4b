package com.alleria.wallet.valsavex.impl.landing;

import functions.NoArgFunction;
import functions.OneArgFunction;

import stdlib.UnitValue;

public final class LandingClickLambda implements NoArgFunction {
    public final OneArgFunction onEvent;
    public final Integer resultCode;
    public final int index;

    public LandingClickLambda(Integer num, OneArgFunction function1, int i) {
        this.index = i;
        this.resultCode = num;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Index 0 dismisses unless resultCode is 5; a null code also dismisses.
        if (this.index == 0) {
            if (this.resultCode == null || this.resultCode.intValue() != 5) {
                this.onEvent.invoke(DismissEvent.INSTANCE);
            }
            return UnitValue.INSTANCE;
        }
        // Code 3 sends check-balance with true, code 2 sends nothing, and any other code or null
        // sends false.
        if (this.resultCode == null || this.resultCode.intValue() != 3) {
            if (this.resultCode == null || this.resultCode.intValue() != 2) {
                this.onEvent.invoke(new HandleCheckBalanceClick(false));
            }
        } else {
            this.onEvent.invoke(new HandleCheckBalanceClick(true));
        }
        return UnitValue.INSTANCE;
    }
}
