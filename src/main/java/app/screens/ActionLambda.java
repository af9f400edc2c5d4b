/*
 * Compose content lambda that renders one of four composables chosen by variant, passing the
 * stored action and flags. It returns Unit, and its second invoke argument is ignored.
 */
package app.screens;

import app.ui2.ViewHelpers;
import app.ui2.WithdrawSheetComponents;
import app.ui3.OfferScreenContent;

import com.alleria.wallet.valsavex.impl.landing.LandingComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final Function1 action;
    public final int flags;

    /**
     * flags serves two roles: it is the base for the changed value in variants 0 and 2, and a
     * plain first argument in variant 1 and the default.
     */
    public ActionLambda(int flags, int variant, Function1 action) {
        this.variant = variant;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in a different order; the
     * third int is not stored.
     */
    public ActionLambda(int flags, Function1 action, int unused, int variant) {
        this.variant = variant;
        this.flags = flags;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Bit 0 is forced on before updating; for example, flags 6 becomes 7 before
                    // being passed to ComposeUtils.updateChangedFlags.
                    int changed = ComposeUtils.updateChangedFlags(flags | 1);
                    WithdrawSheetComponents.actionContent(this.action, composer, changed);
                    break;
                }
            case 1:
                {
                    // Here flags is passed as data, so the changed value is derived from 1 alone.
                    int changed = ComposeUtils.updateChangedFlags(1);
                    LandingComposables.landingContent(flags, this.action, composer, changed);
                    break;
                }
            case 2:
                {
                    int changed = ComposeUtils.updateChangedFlags(flags | 1);
                    ViewHelpers.actionView(this.action, composer, changed);
                    break;
                }
            // Any variant other than 0, 1 or 2 lands here and, like variant 1, passes flags as
            // data.
            default:
                {
                    int changed = ComposeUtils.updateChangedFlags(1);
                    OfferScreenContent.showTitledAction(flags, this.action, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
