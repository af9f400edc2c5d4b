/*
 * Compose content for the rewards sheet, chosen by kind. Kind 0 draws an outlined button whose
 * text and selected flag depend on whether state.cardType is set. Kind 1 passes the work to
 * RewardsScreensKt.ContentScreen. Both kinds share the same ConfirmedTotal and action callback.
 */
package app.rewards.ui;

import addressupdate.NavigationAction;
import app.ui.buttons.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas of this screen: kind 0 draws the full-width button,
 * kind 1 draws the content screen.
 */
public final class SheetContentLambda implements Function2 {

    public final int kind;
    public final ConfirmedTotal state;
    public final Function1 onAction;

    public SheetContentLambda(ConfirmedTotal confirmedTotal, Function1 function1) {
        this.kind = 0;
        this.state = confirmedTotal;
        this.onAction = function1;
    }

    /**
     * The int parameter is never read. It only gives this constructor a separate signature, which
     * selects kind 1.
     */
    public SheetContentLambda(ConfirmedTotal confirmedTotal, Function1 function1, int i) {
        this.kind = 1;
        this.state = confirmedTotal;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0: {
                A0.m composer = (A0.m) obj;
                int flags = (Integer) obj2;
                // The body is skipped only when the low two bits of flags equal 2: flags 6 skips,
                // while 0 or 3 runs. Bit 0 is passed to L together with that choice.
                boolean shouldRun = (flags & 3) != 2;
                int changedBit = flags & 1;
                A0.t_2 composerImpl = (A0.t_2) composer;
                if (composerImpl.L(changedBit, shouldRun)) {
                    M0.s_2 modifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.d(M0.p_2.b, 1.0f), 16);
                    // A non-null cardType switches both the string resource id and the key passed
                    // to L0_2.l, and also sets the button's selected argument.
                    boolean selected = state.cardType != null;
                    int txtId = selected ? 2131886592 : 2131887756;
                    int semantics = selected ? 714478875 : 714563319;

                    String resolvedLabel = androidx.fragment.app.L0_2.l(composerImpl,
                            semantics, txtId, composerImpl, false);

                    Function1 onAction = this.onAction;
                    // A new NavigationAction around onAction is built and passed to f0 only when
                    // h(onAction) is true or I() returned A0.l.a. Otherwise the object from I() is
                    // reused.
                    boolean changed = composerImpl.h(onAction);
                    Object nextValue = composerImpl.I();
                    if (changed || nextValue == A0.l.a) {
                        nextValue = new NavigationAction(onAction, 20);
                        composerImpl.f0(nextValue);
                    }

                    ButtonKt.outlinedButton(resolvedLabel, (Function0) nextValue, modifier,
                            null, selected, false, 0L, composerImpl, 384, 232);
                } else {
                    // When L returns false, nothing is drawn and O is called instead.
                    composerImpl.O();
                }
                return Unit.INSTANCE;
            }
            default: {
                A0.m composer = (A0.m) obj;
                // Kind 1 ignores obj2 and passes C(1) as the last argument to ContentScreen.
                RewardsScreensKt.ContentScreen(state, onAction,
                        composer, A0.c_2.C(1));
                return Unit.INSTANCE;
            }
        }
    }

}
