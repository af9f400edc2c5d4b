/*
 * Implements a two-mode Compose lambda for the auto-contributions action buttons. Variant 0 draws
 * an ActionButton whose primary action is passed through Conditionals.ifTrue with the enabled
 * flag, and whose secondary action is always given. Variant 1 restarts by calling
 * WalletScreens.renderAutoContributionActions with the same flag and callback. Both click handlers
 * are AdjustClickHandler instances remembered in composition slots.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.layout.ActionButton;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import util.Conditionals;
import app.wallet.ui3.WalletScreens;

/**
 * Composable lambda for the action buttons: variant 0 draws them, variant 1 restarts them.
 */
public final class AutoContributionsToggleRenderer implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function1 onAction;

    /**
     * Callback-first form builds the drawing lambda (variant 0).
     */
    public AutoContributionsToggleRenderer(Function1 onAction, boolean enabled) {
        variant = 0;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    /**
     * Flag-first form with an extra int builds the restart lambda (variant 1); the int is unused.
     */
    public AutoContributionsToggleRenderer(boolean enabled, Function1 onAction, int ignored) {
        variant = 1;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        Integer changedFlags = (Integer) o1;
        switch (variant) {
            case 0:
                {
                    int intValue = changedFlags;
                    // z is false only when the low two bits are exactly 2; the content is drawn when z is
                    // set or the composer is not skipping.
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if ((z || !composerImpl.getSkipping())) {
                        // Horizontal-style padding of 16 on the button row, built by the a_2.n
                        // helper.
                        Modifier modifier = androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 16, 0.0F, 2);
                        Boolean enabled = this.enabled;
                        Function1 onAction = this.onAction;
                        boolean changed = composerImpl.changedInstance(onAction);
                        // Compose reads remembered slots in call order. The primary handler's slot
                        // is read before the secondary's, so these two remember blocks must keep
                        // this order between compositions.
                        Object onPrimary = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changed || onPrimary == empty) {
                            // Variant 5 sends AutoContributionsPrimaryActionClicked.
                            onPrimary = new com.alleria.wallet.savings.impl.adjust.AdjustClickHandler(onAction, 5);
                            composerImpl.updateRememberedValue(onPrimary);
                        }
                        // The remembered primary handler is passed through Conditionals.ifTrue
                        // together with the enabled flag before it reaches the button.
                        Function0 primaryAction = (Function0) Conditionals.ifTrue(enabled, (Function0) onPrimary);
                        boolean changedAgain = composerImpl.changedInstance(onAction);
                        Object onSecondary = composerImpl.rememberedValue();
                        if (changedAgain || onSecondary == empty) {
                            // Variant 6 sends AutoContributionsSecondaryActionClicked.
                            onSecondary = new com.alleria.wallet.savings.impl.adjust.AdjustClickHandler(onAction, 6);
                            composerImpl.updateRememberedValue(onSecondary);
                        }
                        ActionButton.show(modifier, null, null, primaryAction, (Function0) onSecondary, null, null, composerImpl, 6, 102);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing check: a null flags Integer throws NullPointerException here.
                    changedFlags.getClass();
                    int i = ComposeUtils.updateChangedFlags(1);
                    WalletScreens.renderAutoContributionActions(this.enabled, this.onAction, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
