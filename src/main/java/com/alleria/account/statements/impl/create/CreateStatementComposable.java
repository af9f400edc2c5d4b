/*
 * Compose content for the statement-creation screen, packed as one Function2 of composer and
 * change flags whose variant field picks what to draw: the date range, the primary button, or the
 * full content. The button branch enables itself only when the state holds both dates, and caches
 * its click action across recompositions until the callback or the state changes. Every branch
 * returns Unit.
 */
package com.alleria.account.statements.impl.create;

import app.ui.dispatch3.SwitchAction;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.a_2;

import app.ui.buttons.ButtonKt;

import app.ui2.TraceUtils;
import app.ui2.UserInfoParsingKt;

import kotlin.Unit;





public final class CreateStatementComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 onClick;
    public final CreateStatementViewState state;

    /**
     * variant picks the branch in invoke: 0 draws the date range, 1 the button, and any other
     * value the full content.
     */
    public CreateStatementComposable(CreateStatementViewState state, kotlin.jvm.functions.Function1 onClick, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.onClick = onClick;
    }

    /**
     * Shorthand that fixes variant to 1, the button branch.
     */
    public CreateStatementComposable(CreateStatementViewState createStatementViewState, kotlin.jvm.functions.Function1 function1) {
        this.variant = 1;
        this.state = createStatementViewState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are only cast, which throws if they are not an Integer;
                // updateChangedFlags(1) is passed on instead, and the default branch does the
                // same.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                TraceUtils.INSTANCE.StatementDateRange(this.state, this.onClick, composer, updatedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                Composer composerImpl = composer2;
                // Draws unless the low two flag bits equal 2 and the composer is skipping; e.g.
                // flags 2 while skipping jumps to skipToGroupEnd, while flags 0 always draws.
                if (((flags & 3) != 2) || !composerImpl.getSkipping()) {
                    Modifier modifierCompanion = Modifier.Companion;
                    Modifier modifierPadding = a_2.l(modifierCompanion, 16);
                    String stringRes = UserInfoParsingKt.getStringRes(composerImpl, 2131886602);
                    CreateStatementViewState createStatementViewState = this.state;
                    // The button is enabled only once both dates are chosen
                    boolean enabled = (createStatementViewState.getStartDate() == null || createStatementViewState.getEndDate() == null) ? false : true;
                    kotlin.jvm.functions.Function1 function1 = this.onClick;
                    // The non-short-circuit | runs both change checks on every pass, so the state
                    // is still checked when the callback has already changed.
                    boolean inputsChanged = composerImpl.changed(function1) | composerImpl.changedInstance(createStatementViewState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The click action is rebuilt on first composition, when nothing is remembered
                    // yet, or when either input changed; otherwise the cached instance is reused.
                    if (inputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SwitchAction(28, (Object) function1, (Object) createStatementViewState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The remembered action serves as the button's Function0 click handler, and
                    // enabled decides whether it can be pressed.
                    ButtonKt.outlinedButton(stringRes, (kotlin.jvm.functions.Function0) rememberedValue, modifierPadding, null, enabled, false, 0L, composerImpl, 384, 232);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = ComposeUtils.updateChangedFlags(1);
                TraceUtils.INSTANCE.StatementsCreateContent(this.state, this.onClick, composer3, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
