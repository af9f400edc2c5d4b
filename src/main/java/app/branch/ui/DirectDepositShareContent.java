/*
 * Draws one of three parts of the direct deposit share screen as a two-argument composable
 * callback that takes a composer and an Integer of change flags. The mode, fixed at construction,
 * picks the part: 0 calls ToggleKt.ShareHeader, 1 draws an outlined button, and any other value
 * calls ToggleKt.ShareBody. The header and body get the view state and onSubmit as they are. For
 * the button, the label comes from viewModel.buttonResId, and a click handler built from onSubmit
 * is kept between calls and reused while onSubmit stays the same. invoke returns Unit in every
 * mode.
 */
package app.branch.ui;

import app.ui.buttons.ButtonKt;
import app.ui2.ToggleKt;
import app.ui2.UserInfoParsingKt;
import app.withdraw.WithdrawActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirectDepositShareContent implements Function2 {
    /**
     * All three modes read this state; mode 1 uses only its buttonResId.
     */
    public final DirectDepositShareViewState viewModel;
    public final Function1 onSubmit;
    /**
     * 0 gives the header, 1 the button, and any other value the body.
     */
    public final int mode;

    /**
     * Sets mode to 1, so this instance draws the outlined button.
     */
    public DirectDepositShareContent(DirectDepositShareViewState viewState, Function1 function1) {
        this.mode = 1;
        this.viewModel = viewState;
        this.onSubmit = function1;
    }

    /**
     * The last argument, i, becomes mode.
     */
    public DirectDepositShareContent(DirectDepositShareViewState viewState, Function1 function1, int mode, int i) {
        this.mode = i;
        this.viewModel = viewState;
        this.onSubmit = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        final A0.m composer2 = (A0.m) composer;
        // Only mode 1 reads the incoming flags; the other modes pass A0.c_2.C(1) on instead.
        final int intValue = ((Integer) changedFlags).intValue();
        switch (this.mode) {
            case 0: {
                final int updatedFlags = A0.c_2.C(1);
                ToggleKt.ShareHeader(this.viewModel, this.onSubmit, composer2, updatedFlags);
                break;
            }
            case 1: {
                // Takes the low two bits of the flags: a value of 2 makes changed false, and 0, 1
                // or 3 make it true. Bit 0 alone becomes forceFlag, and both go to L, whose false
                // result sends control to O instead of drawing.
                final boolean changed = (intValue & 3) != 2;
                final int forceFlag = intValue & 1;
                final A0.t_2 composerImpl = (A0.t_2) composer2;
                if (composerImpl.L(forceFlag, changed)) {
                    final String stringRes = UserInfoParsingKt.getStringRes(composerImpl, this.viewModel.buttonResId);
                    final Function1 function1 = this.onSubmit;
                    final boolean callbackChanged = composerImpl.h(function1);
                    final Object rememberedValue = composerImpl.I();
                    Object empty;
                    // Recreate the click handler only when the callback changed or nothing is remembered yet
                    if (callbackChanged || rememberedValue == A0.l.a) {
                        // Wraps onSubmit, with argument 10, in WithdrawActionLambda, then hands it
                        // to f0 so a later call can take it back through I.
                        empty = new WithdrawActionLambda(function1, 10);
                        composerImpl.f0(empty);
                    }
                    else {
                        empty = rememberedValue;
                    }
                    final Function0 onClick = (Function0)empty;
                    ButtonKt.outlinedButton(stringRes, onClick, androidx.compose.foundation.layout.a_2.l(M0.p_2.b, 16), null, false, false, 0L, composerImpl, 384, 248);
                }
                else {
                    composerImpl.O();
                }
                // Mode 1 returns here; the other modes break out to the shared return below.
                return Unit.INSTANCE;
            }
            default: {
                final int updatedFlags = A0.c_2.C(1);
                ToggleKt.ShareBody(this.viewModel, this.onSubmit, composer2, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
