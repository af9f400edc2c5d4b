package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import app.comparison.ComponentsKt;

import app.config.PaletteAccess;
import app.config.ThemeHolder;

import app.ui2.ConfirmationScreenKt;

public final class ConfirmationContentLambda implements Om.n_2 {
    // 0: screen content, 1: restart of ConfirmationScreen, otherwise restart of the sliding content.
    public final int kind;
    public final Om.k_2 callback;
    public final ConfirmationState state;

    /**
     * The last int picks the behaviour. The third argument is accepted but never stored.
     */
    public ConfirmationContentLambda(ConfirmationState confirmationState, Om.k_2 function1, int i, int i2) {
        this.kind = i2;
        this.state = confirmationState;
        this.callback = function1;
    }

    /**
     * Defaults to kind 0, the screen content.
     */
    public ConfirmationContentLambda(ConfirmationState confirmationState, Om.k_2 function1) {
        this.kind = 0;
        this.state = confirmationState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ConfirmationState confirmationState = this.state;
        Om.k_2 function1 = this.callback;
        switch (i) {
            case 0:
                A0.m composer = (A0.m) obj;
                int changed = ((Integer) obj2).intValue();
                A0.t_2 composerImpl = (A0.t_2) composer;
                // If L returns false, the body is skipped after O. For example, changed 2 makes (2
                // & 3) != 2 false.
                if (!composerImpl.L(changed & 1, (changed & 3) != 2)) {
                    composerImpl.O();
                    return zm.A_2.a;
                }
                // While loading, only the clickable box is drawn, and the sliding content is never
                // shown.
                if (confirmationState.isLoading) {
                    A0.t_2 composerImpl2 = (A0.t_2) composer;
                    composerImpl2.U(1093398374);
                    ThemeHolder.INSTANCE.getClass();
                    ComponentsKt.ClickableBox(null, PaletteAccess.currentDarkGray(composerImpl2), PaletteAccess.currentWhite(composerImpl2), 0.0f, composerImpl2, 0, 9);
                    composerImpl2.q(false);
                } else {
                    A0.t_2 composerImpl3 = (A0.t_2) composer;
                    composerImpl3.U(1093553157);
                    if (confirmationState.showSlidingContent) {
                        composerImpl3.U(1093598975);
                        ConfirmationScreenKt.ConfirmationSlidingContent(confirmationState, function1, composerImpl3, 0);
                    } else {
                        composerImpl3.U(1091495129);
                    }
                    // These two q(false) calls close the groups opened by the two U calls above.
                    // Add or remove them in pairs.
                    composerImpl3.q(false);
                    composerImpl3.q(false);
                }
                return zm.A_2.a;
            case 1:
                // Restart paths only null-check the second argument, then call the composable
                // again with C(1).
                obj2.getClass();
                ConfirmationScreenKt.ConfirmationScreen(confirmationState, function1, (A0.m) obj, A0.c_2.C(1));
                return zm.A_2.a;
            default:
                obj2.getClass();
                ConfirmationScreenKt.ConfirmationSlidingContent(confirmationState, function1, (A0.m) obj, A0.c_2.C(1));
                return zm.A_2.a;
        }
    }
}
