/*
 * Compose content lambdas for the phone code entry screen, picked by kind. Kind 0 draws the phone
 * number, a tappable icon row, a resend button and a bottom spacer, plus optional sign-up and
 * troubleshooting rows driven by the view state flags; every tap is a ClickEventInvoker that
 * forwards to onAction. Kind 1 calls PhoneCodeEntryScreen again with the same state, callback and
 * resend state.
 */
package app.reflection.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import androidx.fragment.app.L0_2;

import app.zalrotec.ClickEventInvoker;

import app.compose.wrapper.DialogComponents;

import app.ui.compose3.ResendButtonStateWithTimer;

import app.ui3.ResendCodeUi;
import app.ui3.TextComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mfa.MfaNotificationType;

public final class ContentComposable implements Function2 {
    /**
     * Set by the constructor used: the three-argument one gives 0 and the four-argument one gives
     * 1.
     */
    public final int kind;
    public final PhoneCodeEntryViewState state;
    public final Function1 onAction;
    public final ResendButtonStateWithTimer actions;

    public ContentComposable(PhoneCodeEntryViewState phoneCodeEntryViewState, Function1 function1, ResendButtonStateWithTimer resendButtonStateWithTimer) {
        this.kind = 0;
        this.state = phoneCodeEntryViewState;
        this.onAction = function1;
        this.actions = resendButtonStateWithTimer;
    }

    public ContentComposable(PhoneCodeEntryViewState phoneCodeEntryViewState, Function1 function1, ResendButtonStateWithTimer resendButtonStateWithTimer, int i) {
        this.kind = 1;
        this.state = phoneCodeEntryViewState;
        this.onAction = function1;
        this.actions = resendButtonStateWithTimer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PhoneCodeEntryViewState phoneCodeEntryViewState = this.state;
        ResendButtonStateWithTimer resendButtonStateWithTimer = this.actions;
        Function1 function1 = this.onAction;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Looks at the low two bits of the changed mask. shouldRun is false only when they
                // equal 2, so a mask of 2 gives false while 0, 1 or 3 give true. The result of L
                // for these two values then picks between drawing and skipToGroupEnd.
                boolean shouldRun = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.L(flags, shouldRun)) {
                    M0.p_2 companion = M0.p_2.b;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.n(companion, 16, 0.0f, 2);
                    TextComponents.StyledText(phoneCodeEntryViewState.phoneNumber, modifier, 0L, 0, null, composerImpl2, 48, 28);
                    // This one spacing value of 24 is shared by the icon rows and the closing
                    // spacer.
                    float spacing = 24;
                    String resolveString = L0_2.k(spacing, 2131886479, composerImpl2, composerImpl2, companion);
                    // The click handler is rebuilt only when onAction changes or the remembered
                    // slot is still empty; otherwise the stored ClickEventInvoker is reused.
                    // Remembered slots are read in a fixed order, so moving or removing one shifts
                    // every slot after it.
                    boolean changed = composerImpl2.changed(function1);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    A0.c0_2 empty = A0.l.a;
                    if (changed || rememberedValue == empty) {
                        // Each tappable target gets its own integer here: 9 for this row, then 10,
                        // 11 and 12 for resend, sign-up and troubleshooting.
                        rememberedValue = new ClickEventInvoker(function1, 9);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    DialogComponents.showIconMessage(PhoneCodeEntryComposables.codeEntryIcon, resolveString, null, spacing, null, null, (Function0) rememberedValue, composerImpl2, 3078, 52);
                    MfaNotificationType mfaNotificationType = MfaNotificationType.SMS;
                    String stringRes = uh.k0_2.d(composerImpl2, 2131887766);
                    String stringRes2 = uh.k0_2.d(composerImpl2, 2131887766);
                    boolean changed2 = composerImpl2.changed(function1);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ClickEventInvoker(function1, 10);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    ResendCodeUi.showResendButton(resendButtonStateWithTimer, mfaNotificationType, stringRes, stringRes2, (Function0) rememberedValue2, null, composerImpl2, 48);
                    // Both branches call U with different keys and are followed by the same
                    // q(false), so the calls stay paired whichever way the flag goes. The
                    // troubleshooting block repeats this pattern.
                    if (phoneCodeEntryViewState.showSheetSignUpRow) {
                        composerImpl2.U(2046276783);
                        String stringRes3 = uh.k0_2.d(composerImpl2, 2131887036);
                        boolean changed3 = composerImpl2.changed(function1);
                        Object rememberedValue3 = composerImpl2.rememberedValue();
                        // This slot exists only while showSheetSignUpRow is true.
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new ClickEventInvoker(function1, 11);
                            composerImpl2.updateRememberedValue(rememberedValue3);
                        }
                        DialogComponents.showIconMessage(PhoneCodeEntryComposables.signUpIcon, stringRes3, null, spacing, null, null, (Function0) rememberedValue3, composerImpl2, 3078, 52);
                    } else {
                        composerImpl2.U(2042525101);
                    }
                    composerImpl2.q(false);
                    if (phoneCodeEntryViewState.showSheetTroubleshootingRow) {
                        composerImpl2.U(2046742372);
                        String stringRes4 = uh.k0_2.d(composerImpl2, 2131888011);
                        boolean changed4 = composerImpl2.changed(function1);
                        Object rememberedValue4 = composerImpl2.rememberedValue();
                        if (changed4 || rememberedValue4 == empty) {
                            rememberedValue4 = new ClickEventInvoker(function1, 12);
                            composerImpl2.updateRememberedValue(rememberedValue4);
                        }
                        DialogComponents.showIconMessage(PhoneCodeEntryComposables.troubleshootingIcon, stringRes4, null, spacing, null, null, (Function0) rememberedValue4, composerImpl2, 3078, 52);
                    } else {
                        composerImpl2.U(2042525101);
                    }
                    composerImpl2.q(false);
                    // Trailing gap of the same spacing below the last row.
                    g0.c_2.c(composerImpl2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                } else {
                    // Nothing changed and skipping is allowed, so the whole group is left as it
                    // was.
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer is only cast and passed to getClass, which throws on null. The full
                // screen is redrawn with A0.c_2.C(1) as the last argument.
                PhoneCodeEntryComposables.PhoneCodeEntryScreen(phoneCodeEntryViewState, function1, resendButtonStateWithTimer, composer2, A0.c_2.C(1));
                return unit;
        }
    }
}
