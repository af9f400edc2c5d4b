package app.flow;

import androidx.fragment.app.L0_2;

import app.withdrawal2.ClickBlock;
import com.alleria.models.api.phonenumber.CountryCode;
import app.ui3.ResendCodeUi;
import app.ui3.TextComponents;
import app.compose.wrapper.DialogComponents;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import mfa.MfaNotificationType;
import phoneinput.PhoneInputFieldKt;
import app.ui.compose3.ResendButtonStateWithTimer;
import resources.StringResources;
import app.branch.flow.Composer;
import app.branch.flow.ComposerCompanion;
import app.branch.flow.ComposerImpl;
import app.branch.flow.EmptyMarker;
import runtime.RecomposeFlags;
import spacing.Spacers;
import stdlib.Unit;
import ui.Modifier;
import ui.ModifierCompanion;

public final class MfaSelectionContent implements Function2 {
    /**
     * Either 0 or 1, set by the constructor. It fixes how text, type, primary and secondary are
     * cast in invoke.
     */
    public final int variant;
    public final Object text;
    public final boolean enabled;
    public final Object type;
    public final Function1 onAction;
    /**
     * In variant 0, primary holds the SMS timer state; in variant 1 it holds the second click
     * callback. secondary likewise holds the e-mail timer state or the modifier.
     */
    public final Object primary;
    public final Object secondary;

    public MfaSelectionContent(String text, boolean enabled, MfaNotificationType type, ResendButtonStateWithTimer smsState, Function1 onAction, ResendButtonStateWithTimer emailState) {
        this.variant = 0;
        this.text = text;
        this.enabled = enabled;
        this.type = type;
        this.primary = smsState;
        this.onAction = onAction;
        this.secondary = emailState;
    }

    public MfaSelectionContent(CountryCode countryCode, boolean enabled, Function0 onFirstClick, Function1 onAction, Function0 onSecondClick, Modifier modifier, int i) {
        this.variant = 1;
        this.text = countryCode;
        this.enabled = enabled;
        this.type = onFirstClick;
        this.onAction = onAction;
        this.primary = onSecondClick;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.text;
                MfaNotificationType type = (MfaNotificationType) this.type;
                ResendButtonStateWithTimer smsState = (ResendButtonStateWithTimer) this.primary;
                ResendButtonStateWithTimer emailState = (ResendButtonStateWithTimer) this.secondary;
                Composer composer = (Composer) o;
                // o1 carries the changed flags. A value of 2 gives (2 & 3) == 2, so
                // parametersChanged is false and flags is 0; a value of 3 gives true and 1.
                // shouldExecute then decides from these whether to draw or skip.
                int intValue = (Integer) o1;
                boolean parametersChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    float smallSpace = 8;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, smallSpace));
                    float horizontalPadding = 16;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0F, 2);
                    TextComponents.LinkText(StringResources.getStringRes(composerImpl, 2131887731), paddedModifier, 0L, null, 0, 0, null, null, null, composerImpl, 48, 1020);
                    TextComponents.StyledText(text, androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0F, 2), 0L, 0, null, composerImpl, 48, 28);
                    float largeSpace = 24;
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, largeSpace));
                    // When enabled is false and type is null, neither resend button is drawn. When
                    // enabled is false and type is EMAIL, only the e-mail button is drawn.
                    boolean showAll = this.enabled;
                    Function1 onAction = this.onAction;
                    // EMPTY is the sentinel that rememberedValue returns for a slot that was never
                    // written, so each remember block below builds its ClickBlock on first
                    // composition.
                    EmptyMarker empty = ComposerCompanion.EMPTY;
                    // The SMS option is shown when all options are requested or SMS is the current type.
                    if (!showAll && type != MfaNotificationType.SMS) {
                        // The hidden branch still opens and closes a replaceable group, so a group
                        // sits at this place whichever branch runs. Both hidden branches share one
                        // key, while each shown branch has its own key.
                        composerImpl.startReplaceableGroup(-836618835);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(-828467416);
                        MfaNotificationType mfaNotificationType = MfaNotificationType.SMS;
                        String stringRes = StringResources.getStringRes(composerImpl, 2131887746);
                        String stringRes2 = StringResources.getStringRes(composerImpl, 2131887744);
                        // The ClickBlock is rebuilt only when onAction changed or the slot is
                        // empty. This keeps the same Function0 instance across recompositions
                        // while onAction stays the same.
                        boolean onActionChanged = composerImpl.changed(onAction);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (onActionChanged || rememberedValue == empty) {
                            // Each of the three buttons passes ClickBlock its own code along with
                            // onAction: 10, 11 or 12.
                            rememberedValue = new ClickBlock(onAction, 10);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ResendCodeUi.showResendButton(smsState, mfaNotificationType, stringRes, stringRes2, (Function0) rememberedValue, null, composerImpl, 48);
                        L0_2.x(modifier, smallSpace, composerImpl, false);
                    }
                    // The e-mail option is shown when all options are requested or e-mail is the current type.
                    if (!showAll && type != MfaNotificationType.EMAIL) {
                        composerImpl.startReplaceableGroup(-836618835);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(-827856096);
                        MfaNotificationType mfaNotificationType2 = MfaNotificationType.EMAIL;
                        String stringRes3 = StringResources.getStringRes(composerImpl, 2131887745);
                        String stringRes4 = StringResources.getStringRes(composerImpl, 2131887741);
                        boolean onActionChanged = composerImpl.changed(onAction);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (onActionChanged || rememberedValue2 == empty) {
                            rememberedValue2 = new ClickBlock(onAction, 11);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        ResendCodeUi.showResendButton(emailState, mfaNotificationType2, stringRes3, stringRes4, (Function0) rememberedValue2, null, composerImpl, 48);
                        L0_2.x(modifier, smallSpace, composerImpl, false);
                    }
                    // The icon-message button is drawn on every composition that executes,
                    // regardless of enabled and type.
                    String buttonText = StringResources.getStringRes(composerImpl, 2131888011);
                    // Slot reads are positional within the current group, so this third remember
                    // must stay after the two button groups for its cached value to line up across
                    // compositions.
                    boolean onActionChanged = composerImpl.changed(onAction);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (onActionChanged || rememberedValue3 == empty) {
                        rememberedValue3 = new ClickBlock(onAction, 12);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    Function0 onClick = (Function0) rememberedValue3;
                    DialogComponents.showIconMessage(SecurityCheckScreenKt.buttonContent, buttonText, null, largeSpace, null, null, onClick, composerImpl, 3078, 52);
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, largeSpace));
                } else {
                    // When shouldExecute declines, the whole block is skipped and the output from
                    // the previous composition is kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The country code is read from the text field, onFirstClick from type and
                // onSecondClick from primary, exactly as the second constructor stored them.
                CountryCode countryCode = (CountryCode) this.text;
                Function0 onFirstClick = (Function0) this.type;
                Function0 onSecondClick = (Function0) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) o;
                int flags = RecomposeFlags.updateChangedFlags(24577);
                PhoneInputFieldKt.PhoneInputField(countryCode, this.enabled, onFirstClick, this.onAction, onSecondClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
