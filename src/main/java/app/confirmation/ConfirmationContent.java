/*
 * Renders one part of the confirmation screen from an EwaConfirmationViewState and an event
 * callback, given a Composer and changed flags. Kind 0 draws EwaConfirmationBody. Kind 1 shows
 * either a loading box or EwaConfirmationSummary. Every other kind draws the whole
 * EwaConfirmationScreen.
 */
package app.confirmation;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import app.branch.flow.ComposerImpl;
import app.comparison.ComponentsKt;
import app.config.PaletteColors;
import app.ui3.ConfirmationComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas of the confirmation screen; the kind selects which one runs. */
public final class ConfirmationContent implements Function2 {
    public final int kind;
    public final EwaConfirmationViewState confirmation;
    public final Function1 onAction;

    /**
     * Always builds kind 1, the loading-or-summary variant.
     */
    public ConfirmationContent(EwaConfirmationViewState loadedState, Function1 onEvent) {
        this.kind = 1;
        this.confirmation = loadedState;
        this.onAction = onEvent;
    }

    /**
     * The kind comes from the last argument; for example, 0 gives the body and 2 gives the full
     * screen.
     */
    public ConfirmationContent(EwaConfirmationViewState screenTitle, Function1 onAction, int i, int i2) {
        this.kind = i2;
        this.confirmation = screenTitle;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        Integer changedFlags = (Integer) changed;
        switch (kind) {
            case 0:
                changedFlags.intValue();
                ConfirmationComposables.EwaConfirmationBody(this.confirmation, this.onAction, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                int i = changedFlags.intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The composer's shouldExecute decides whether the body runs, from bit 0 of the
                // flags and whether their low two bits differ from 2; otherwise the composer skips
                // to the end of this group.
                if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
                    EwaConfirmationViewState ewaConfirmationViewState = this.confirmation;
                    if (ewaConfirmationViewState.isLoading) {
                        // Each branch opens its own replace group under a distinct key, so
                        // switching between loading and loaded replaces the group's contents
                        // instead of reusing the other branch's slots.
                        composerImpl.startReplaceGroup(-993041224);
                        ComponentsKt.ClickableBox(null, PaletteColors.currentDarkGray(composerImpl), PaletteColors.currentWhite(composerImpl), 0.0f, composerImpl, 0, 9);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-992884705);
                        // The pay-back date is formatted with the Context read from the
                        // LocalContext composition local, so the composition must provide one; the
                        // summary gets changed flags of 0.
                        ConfirmationComposables.EwaConfirmationSummary(ewaConfirmationViewState.isUsingBackupBalance, ewaConfirmationViewState.amount, ewaConfirmationViewState.payBackDate.format((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())), this.onAction, composerImpl, 0);
                        composerImpl.end(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                changedFlags.intValue();
                ConfirmationComposables.EwaConfirmationScreen(this.confirmation, this.onAction, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
