/*
 * Two-argument Compose lambda that draws the transfer confirmation content from a
 * ConfirmationState and a one-argument callback. In mode 0 it renders either a loading box or,
 * when enabled, the sliding content. Modes 1 and 2 re-invoke ConfirmationScreen or
 * ConfirmationSlidingContent with the same state and callback.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import app.comparison.ComponentsKt;

import app.config.PaletteAccess;
import app.config.ThemeHolder;

import app.ui2.ConfirmationScreenKt;

public final class ConfirmationContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: screen content, 1: restart of ConfirmationScreen, otherwise restart of the sliding content.
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final ConfirmationState state;

    /**
     * The third int is not stored; only the fourth selects the mode.
     */
    public ConfirmationContentLambda(ConfirmationState confirmationState, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.kind = i2;
        this.state = confirmationState;
        this.callback = function1;
    }

    /**
     * Shorthand for mode 0, the screen content.
     */
    public ConfirmationContentLambda(ConfirmationState confirmationState, kotlin.jvm.functions.Function1 function1) {
        this.kind = 0;
        this.state = confirmationState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ConfirmationState confirmationState = this.state;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Integer) obj2).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // Skips when the low two bits of changed equal 2 and the composer is skipping. For
                // example, changed 6 gives 6 & 3 = 2 and can skip, while 7 gives 3 and always
                // composes.
                if (!((changed & 3) != 2 || !composerImpl.getSkipping())) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Loading takes precedence: the sliding content is not drawn while isLoading is
                // true, whatever showSlidingContent says.
                if (confirmationState.isLoading) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(1093398374);
                    ThemeHolder.INSTANCE.getClass();
                    ComponentsKt.ClickableBox(null, PaletteAccess.currentDarkGray(composerImpl2), PaletteAccess.currentWhite(composerImpl2), 0.0f, composerImpl2, 0, 9);
                    composerImpl2.endReplaceGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl3.startReplaceGroup(1093553157);
                    // Each branch opens its own inner group, so the two endReplaceGroup calls
                    // below always close the inner and then the outer group.
                    if (confirmationState.showSlidingContent) {
                        composerImpl3.startReplaceGroup(1093598975);
                        ConfirmationScreenKt.ConfirmationSlidingContent(confirmationState, function1, composerImpl3, 0);
                    } else {
                        composerImpl3.startReplaceGroup(1091495129);
                    }
                    composerImpl3.endReplaceGroup();
                    composerImpl3.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Throws NullPointerException if the changed argument is null; its value is
                // otherwise unused here.
                obj2.getClass();
                ConfirmationScreenKt.ConfirmationScreen(confirmationState, function1, (androidx.compose.runtime.Composer) obj, A0.c_2.C(1));
                return kotlin.Unit.INSTANCE;
            default:
                // Same null check as mode 1; this path recomposes only the sliding content.
                obj2.getClass();
                ConfirmationScreenKt.ConfirmationSlidingContent(confirmationState, function1, (androidx.compose.runtime.Composer) obj, A0.c_2.C(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
