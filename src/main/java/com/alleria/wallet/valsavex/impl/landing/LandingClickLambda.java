/*
 * Click callback for two landing buttons: it sends an action through onEvent, and the stored index
 * and resultCode decide which action is sent, or whether one is sent at all.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LandingClickLambda implements Function0 {
    public final Function1 onEvent;
    public final Integer resultCode;
    public final int index;

    public LandingClickLambda(Integer num, Function1 function1, int i) {
        this.index = i;
        this.resultCode = num;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Index 0 (the transfer button) asks for the transfer unless resultCode, the tour stop, is 5; a null code asks too.
        if (this.index == 0) {
            if (this.resultCode == null || this.resultCode.intValue() != 5) {
                this.onEvent.invoke(ValsaVexLandingAction.HandleTransferToWalletClick.INSTANCE);
            }
            return Unit.INSTANCE;
        }
        // For any nonzero index, code 3 sends HandleCheckBalanceClick(true) and code 2 sends
        // nothing; null or any other code, such as 7, sends HandleCheckBalanceClick(false).
        if (this.resultCode == null || this.resultCode.intValue() != 3) {
            if (this.resultCode == null || this.resultCode.intValue() != 2) {
                this.onEvent.invoke(new HandleCheckBalanceClick(false));
            }
        } else {
            this.onEvent.invoke(new HandleCheckBalanceClick(true));
        }
        return Unit.INSTANCE;
    }
}
