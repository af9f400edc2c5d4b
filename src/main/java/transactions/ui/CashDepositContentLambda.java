/*
 * Composable callback that holds three no-argument actions and passes them, in the same order, to
 * one of three screens picked by $r8$classId. Id 0 uses ActionViewState.Content, 1 uses
 * LabelTextKt.LabelTextAligned, and any other id uses OnboardingComposables.ConfirmationDialog.
 * Every branch requires a non-null Integer second argument, which getClass enforces, passes C(1)
 * as the last argument, and returns Unit.
 */
package transactions.ui;


import kotlin.jvm.functions.Function2;

import app.onboarding.ui.OnboardingComposables;

import paycard.LabelTextKt;

import ui.ActionViewState;

import kotlin.Unit;

public final class CashDepositContentLambda implements Function2 {
    public final kotlin.jvm.functions.Function0 $closeAction;
    // Selects which of the merged lambda bodies this instance runs.
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function0 $switchAccountAction;
    public final kotlin.jvm.functions.Function0 $tryAgainAction;

    /**
     * Only i2 is kept, as the screen id. The three actions are stored in argument order as close,
     * switch-account and try-again.
     */
    public CashDepositContentLambda(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i, int i2) {
        this.$r8$classId = i2;
        this.$closeAction = function0;
        this.$switchAccountAction = function02;
        this.$tryAgainAction = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = A0.c_2.C(1);
                // The three actions are passed positionally. Reordering fields or arguments here
                // changes which action each screen parameter receives, with no type error, because
                // all three are Function0.
                ActionViewState.Content(this.$closeAction, this.$switchAccountAction, this.$tryAgainAction, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = A0.c_2.C(1);
                // These locals copy the fields. The call has the same order and shape as branch 0.
                kotlin.jvm.functions.Function0 function0 = this.$closeAction;
                kotlin.jvm.functions.Function0 function02 = this.$switchAccountAction;
                LabelTextKt.LabelTextAligned(function0, function02, this.$tryAgainAction, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for id 2 and any id other than 0 or 1.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = A0.c_2.C(1);
                kotlin.jvm.functions.Function0 function03 = this.$closeAction;
                kotlin.jvm.functions.Function0 function04 = this.$switchAccountAction;
                OnboardingComposables.ConfirmationDialog(function03, function04, this.$tryAgainAction, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
