/*
 * Implements a two-mode Compose lambda for the auto-contributions save button. Unlike the other
 * renderers, here variant 1 draws and variant 0 restarts through
 * AutoContributionScreens.renderSaveButton. Drawing picks the label by whether an auto
 * contribution already exists. It enables the button from the amount, frequency and start date in
 * the view state. It remembers one click handler per callback instance.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import androidx.fragment.app.L0_2;

import app.ui.buttons.ButtonKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import ranges.NumberRange;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui2.AutoContributionScreens;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda for the save button: variant 0 restarts the button, variant 1 draws it.
 */
public final class AutoContributionsSummaryRenderer implements Function2 {
    public final int variant;
    public final AutoContributionsViewState state;
    public final Function1 onAction;

    /**
     * Two-argument form builds the drawing lambda (variant 1).
     */
    public AutoContributionsSummaryRenderer(AutoContributionsViewState state, Function1 onAction) {
        variant = 1;
        this.state = state;
        this.onAction = onAction;
    }

    /**
     * Third argument only selects the restart variant 0; its value is unused.
     */
    public AutoContributionsSummaryRenderer(AutoContributionsViewState state, Function1 onAction, int ignored) {
        variant = 0;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Restarting always forwards changed flags derived from 1.
                    int i = ComposeUtils.updateChangedFlags(1);
                    AutoContributionScreens.renderSaveButton(this.state, this.onAction, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // z is false only when the low two bits are exactly 2; the content is drawn when z is
                    // set or the composer is not skipping.
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if ((z || !composerImpl.getSkipping())) {
                        // The modifier chain ends in navigation-bar insets padding, so the button
                        // sits above the system navigation bar.
                        Modifier modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(Modifier.Companion,
                                1.0F), 16));
                        AutoContributionsViewState state = this.state;
                        int groupKey;
                        int textRes;
                        // An existing auto contribution selects one string resource and group key,
                        // and its absence selects the other. Both paths read the text through
                        // L0_2.l.
                        if (state.getCurrentAutoContribution() != null) {
                            groupKey = 1812688521;
                            textRes = 2131887709;
                        } else {
                            groupKey = 1812763262;
                            textRes = 2131886603;
                        }
                        String text = L0_2.l(composerImpl, groupKey, textRes, composerImpl, false);
                        Integer amount = state.getContributionAmountInCents();
                        // Save is enabled for an amount of 100..500000 cents with frequency and date chosen
                        boolean enabled = amount != null && new NumberRange(100, 500000, 1).contains(amount) && state.getFrequency() != null && state.getContributionStartDate() != null;
                        Function1 onAction = this.onAction;
                        // The handler is remembered across recompositions and rebuilt only when a
                        // different onAction instance arrives or the slot is still empty.
                        boolean changed = composerImpl.changedInstance(onAction);
                        Object onClick = composerImpl.rememberedValue();
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            // Variant 4 of AdjustClickHandler sends AutoContributionsDismiss when
                            // the button is clicked.
                            onClick = new com.alleria.wallet.savings.impl.adjust.AdjustClickHandler(onAction, 4);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ButtonKt.primaryButton(text, (Function0) onClick, modifier, null, enabled, false, 0L, composerImpl, 0, 232);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
