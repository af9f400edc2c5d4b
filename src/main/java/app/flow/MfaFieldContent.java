package app.flow;

import app.ui3.ResendCodeUi;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import mfa.MfaNotificationType;
import app.ui.compose3.ResendButtonStateWithTimer;
import app.branch.flow.Composer;
import runtime.RecomposeFlags;
import stdlib.Unit;
import ui.Modifier;

public final class MfaFieldContent implements Function2 {
    /**
     * Either 0 or 1, set only by whichever constructor ran. It decides how extra, target and
     * handler are cast in invoke.
     */
    public final int variant;
    public final String text;
    public final ResendButtonStateWithTimer timerState;
    /**
     * In variant 0, extra holds the e-mail ResendButtonStateWithTimer; in variant 1 it holds the
     * link text. target and handler are reused across the variants in the same way.
     */
    public final Object extra;
    public final boolean enabled;
    public final Object target;
    public final Object handler;
    public final int changedFlags;

    public MfaFieldContent(String text, ResendButtonStateWithTimer timerState, ResendButtonStateWithTimer emailState, boolean enabled, MfaNotificationType currentNotificationType, Function1 onAction, int changedFlags) {
        this.variant = 0;
        this.text = text;
        this.timerState = timerState;
        this.extra = emailState;
        this.enabled = enabled;
        this.target = currentNotificationType;
        this.handler = onAction;
        this.changedFlags = changedFlags;
    }

    public MfaFieldContent(ResendButtonStateWithTimer timerState, String text, String linkText, Function0 onResendLinkClick, boolean enabled, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.timerState = timerState;
        this.text = text;
        this.extra = linkText;
        this.target = onResendLinkClick;
        this.enabled = enabled;
        this.handler = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0: {
                ResendButtonStateWithTimer emailState = (ResendButtonStateWithTimer) this.extra;
                MfaNotificationType currentNotificationType = (MfaNotificationType) this.target;
                Function1 onAction = (Function1) this.handler;
                Composer composer = (Composer) o;
                // The low bit is ORed in before normalisation; for example, stored flags of 6
                // become 7 before updateChangedFlags sees them.
                int updateChangedFlags = RecomposeFlags.updateChangedFlags(this.changedFlags | 1);
                SecurityCheckScreenKt.SecurityCheckContent(this.text, this.timerState, emailState, this.enabled, currentNotificationType, onAction, composer, updateChangedFlags);
                break;
            }
            default: {
                // These casts mirror the second constructor. An object built by the first
                // constructor has variant 0 and never reaches this branch.
                String linkText = (String) this.extra;
                Function0 onResendLinkClick = (Function0) this.target;
                Modifier modifier = (Modifier) this.handler;
                Composer composer = (Composer) o;
                int updateChangedFlags2 = RecomposeFlags.updateChangedFlags(this.changedFlags | 1);
                ResendCodeUi.showResendLink(this.timerState, this.text, linkText, onResendLinkClick, this.enabled, modifier, composer, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
