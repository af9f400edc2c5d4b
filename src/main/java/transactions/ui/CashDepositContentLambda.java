package transactions.ui;

import A0.m;

import Om.n_2;

import app.onboarding.ui.OnboardingComposables;

import paycard.LabelTextKt;

import ui.ActionViewState;

import zm.A_2;

/**
 * Three composables take the same three callbacks in the same order: close, switch account, try
 * again. Id 0 draws ActionViewState.Content, 1 draws LabelTextAligned, and any other value draws
 * ConfirmationDialog.
 */
public final class CashDepositContentLambda implements n_2 {
    public final Om.a_2 $closeAction;
    // Selects which of the merged lambda bodies this instance runs.
    public final int $r8$classId;
    public final Om.a_2 $switchAccountAction;
    public final Om.a_2 $tryAgainAction;

    /**
     * Only i2 is stored and selects the body; i is never read. Callbacks are kept in argument
     * order, so swapping them swaps button actions.
     */
    public CashDepositContentLambda(Om.a_2 function0, Om.a_2 function02, Om.a_2 function03, int i, int i2) {
        this.$r8$classId = i2;
        this.$closeAction = function0;
        this.$switchAccountAction = function02;
        this.$tryAgainAction = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                m composer = (m) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = A0.c_2.C(1);
                ActionViewState.Content(this.$closeAction, this.$switchAccountAction, this.$tryAgainAction, composer, iUpdateChangedFlags);
                return A_2.a;
            case 1:
                m composer2 = (m) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = A0.c_2.C(1);
                Om.a_2 function0 = this.$closeAction;
                Om.a_2 function02 = this.$switchAccountAction;
                LabelTextKt.LabelTextAligned(function0, function02, this.$tryAgainAction, composer2, iUpdateChangedFlags2);
                return A_2.a;
            default:
                m composer3 = (m) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = A0.c_2.C(1);
                Om.a_2 function03 = this.$closeAction;
                Om.a_2 function04 = this.$switchAccountAction;
                OnboardingComposables.ConfirmationDialog(function03, function04, this.$tryAgainAction, composer3, iUpdateChangedFlags3);
                return A_2.a;
        }
    }
}
