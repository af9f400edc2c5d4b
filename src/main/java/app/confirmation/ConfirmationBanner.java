/*
 * Captures a flag, an amount, a message and a callback, and on each call passes them unchanged,
 * together with the given Composer, to ConfirmationComposables.EwaConfirmationSummary.
 */
package app.confirmation;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import app.ui3.ConfirmationComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmationBanner implements Function2 {
    public final boolean showIcon;
    public final double progress;
    public final String message;
    public final Function1 onClick;

    public ConfirmationBanner(boolean isLoading, double amount, String payBackDate, Function1 onEvent, int i) {
        this.showIcon = isLoading;
        this.progress = amount;
        this.message = payBackDate;
        this.onClick = onEvent;
    }

    /**
     * The callee's changed flags always come from ComposeUtils.updateChangedFlags(1), not from the
     * incoming Integer, although that argument must still be an Integer or the cast throws.
     */
    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        ((Integer) changed).intValue();
        int changed2 = ComposeUtils.updateChangedFlags(1);
        ConfirmationComposables.EwaConfirmationSummary(showIcon, progress, message, onClick, composer, changed2);
        return Unit.INSTANCE;
    }
}
