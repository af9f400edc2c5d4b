/*
 * Implements a two-mode Compose lambda over one AdjustState and an action callback. Variant 0
 * draws the state: loading shows a ClickableBox coloured dark gray and white, and AdjustContent
 * goes to WalletUi.showSavingsAdjustActions. Variant 1 calls WalletUi.renderAdjustScreen again
 * with the same state and callback. Both modes receive the Composer and the changed-flags Integer
 * as the two invoke arguments.
 */
package com.alleria.wallet.savings.impl.adjust;

import androidx.fragment.app.L0_2;

import app.comparison.ComponentsKt;
import app.config.PaletteAccess;
import app.config.ThemeHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.ui2.WalletUi;
import kotlin.Unit;

/**
 * Composable lambda for the adjust screen: variant 0 draws the state, variant 1 restarts the screen.
 */
public final class AdjustContentRenderer implements Function2 {
    public final int variant;
    public final AdjustState state;
    public final Function1 onAction;

    /**
     * Two-argument form produces the drawing lambda (variant 0).
     */
    public AdjustContentRenderer(AdjustState state, Function1 onAction) {
        variant = 0;
        this.state = state;
        this.onAction = onAction;
    }

    /**
     * Third argument only selects variant 1; its value is never read.
     */
    public AdjustContentRenderer(AdjustState state, Function1 onAction, int ignored) {
        variant = 1;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int variant = this.variant;
        Composer composer = (Composer) o1;
        Integer changed = (Integer) o2;
        switch (variant) {
            case 0:
                {
                    int intValue = changed;
                    // z is false only when the low two bits are exactly 2; the content is drawn when z is
                    // set or the composer is not skipping.
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if ((z || !composerImpl.getSkipping())) {
                        AdjustState state = this.state;
                        if (state instanceof AdjustLoadingContent) {
                            // Each branch opens its own replace group with a distinct key, so
                            // Compose treats switching between loading and content as replacing
                            // one group with the other.
                            composerImpl.startReplaceGroup(1349283220);
                            PaletteAccess.INSTANCE.getClass();
                            ComponentsKt.ClickableBox(null, PaletteAccess.currentDarkGray(composerImpl), PaletteAccess.currentWhite(composerImpl), 0.0F, composerImpl, 0, 9);
                            composerImpl.endReplaceGroup();
                        } else {
                            if (!(state instanceof AdjustContent)) {
                                // Any AdjustState other than loading or content ends in the
                                // exception returned by L0_2.v.
                                throw L0_2.v(composerImpl, 1013355382, false);
                            }
                            composerImpl.startReplaceGroup(1349475141);
                            WalletUi.showSavingsAdjustActions((AdjustContent) state, this.onAction, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        // When nothing changed and the composer is skipping, the output from the
                        // previous composition is kept.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing check: a null Integer here throws NullPointerException before any
                    // drawing.
                    changed.getClass();
                    // Restarting always passes changed flags derived from 1, whatever value
                    // arrived in the second argument.
                    int i = ComposeUtils.updateChangedFlags(1);
                    WalletUi.renderAdjustScreen(this.state, this.onAction, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
