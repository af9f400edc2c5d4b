/*
 * Draws one of two composable contents, chosen by mode. Mode 0 shows a padded ActionButton
 * labelled from the state's text resource, and a click goes through a remembered
 * ConnectedAccountsNavigation that wraps the callback. Mode 1 renders
 * CardFormScreens.CardFormContent with the same state and callback. The two-argument constructor
 * sets mode 0, and the three-argument constructor always sets mode 1 whatever int it is given.
 */
package card.entry;

import app.ui2.CardFormScreens;
import app.ui2.UserInfoParsingKt;

import app.ui.layout.ActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectedaccounts.ConnectedAccountsNavigation;

public final class ClearCardNumberComposable implements Function2 {
    public final int mode;
    public final CardEntryViewState state;
    public final Function1 callback;

    public ClearCardNumberComposable(CardEntryViewState cardEntryViewState, Function1 function1, int i) {
        this.mode = 1;
        this.state = cardEntryViewState;
        this.callback = function1;
    }

    public ClearCardNumberComposable(CardEntryViewState cardEntryViewState, Function1 function1) {
        this.mode = 0;
        this.state = cardEntryViewState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        A0.m composer = (A0.m) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                // shouldRun is false only when the low two bits of the flags are binary 10: flags
                // 6 give 6 & 3 = 2, so false, while flags 7 give 3, so true.
                boolean shouldRun = (intValue & 3) != 2;
                A0.t_2 composerImpl = (A0.t_2) composer;
                // The low flag bit and shouldRun are passed to L, and its answer decides between
                // drawing the button and calling O.
                if (composerImpl.L(intValue & 1, shouldRun)) {
                    String stringRes = UserInfoParsingKt.getStringRes(composerImpl, this.state.textRes);
                    M0.s_2 modifierPadding = androidx.compose.foundation.layout.a_2.n(M0.p_2.b, 16, 0.0f, 2);
                    Function1 function1 = this.callback;
                    boolean changed = composerImpl.h(function1);
                    Object remembered = composerImpl.I();
                    if (changed || remembered == A0.l.a) {
                        remembered = new ConnectedAccountsNavigation(function1, 22);
                        composerImpl.f0(remembered);
                    }
                    ActionButton.show(modifierPadding, stringRes, null, null, (Function0) remembered, null, null, composerImpl, 6, 108);
                } else {
                    composerImpl.O();
                }
                break;
            default:
                // getClass throws NullPointerException if the flags argument is null, even though
                // this branch does not otherwise use it.
                num.getClass();
                // The flags passed on come from the constant 1 through A0.c_2.C, not from num.
                CardFormScreens.CardFormContent(this.state, this.callback, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
