/*
 * Composes either the title bar or the body of the phone number entry screen from a
 * PhoneNumberEntryViewState and an event callback. Kind 0 builds a TitleBar whose title comes from
 * an optional string resource. Its back and close actions are remembered
 * ConnectedAccountsNavigation objects of kinds 0 and 1, each passed through
 * StackedOfferFactory.actionIf with the state's showBack or showClose flag. Kind 1 hands the state
 * and callback to PhoneNumberEntryScreen.
 */
package app.connectedaccounts;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import A0.ComposerMembersKt;
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryScreenKt;
import app.ui.layout.ActionButton;
import app.ui2.UserInfoParsingKt;
import app.ui3.StackedOfferFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectedAccountsCard implements Function2 {
    public final int kind;
    public final PhoneNumberEntryViewState account;
    public final Function1 onClick;

    /**
     * The two-argument form builds kind 0, the title bar; the three-argument form builds kind 1,
     * the screen body.
     */
    public ConnectedAccountsCard(PhoneNumberEntryViewState phoneNumberEntryViewState, Function1 function1) {
        this.kind = 0;
        this.account = phoneNumberEntryViewState;
        this.onClick = function1;
    }

    public ConnectedAccountsCard(PhoneNumberEntryViewState phoneNumberEntry, Function1 onPhoneNumberEvent, int i) {
        this.kind = 1;
        this.account = phoneNumberEntry;
        this.onClick = onPhoneNumberEvent;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) scope;
                int changedFlags = (Integer) changed;
                Composer composerImpl = composer;
                // The body runs according to bit 0 of the flags and whether their low two bits
                // differ from 2; otherwise the composer skips to the end of the group.
                if (ComposerMembersKt.shouldExecute(composerImpl, changedFlags & 1, (changedFlags & 3) != 2)) {
                    Modifier n = androidx.compose.foundation.layout.a_2.n(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 0.0f, 2);
                    PhoneNumberEntryViewState account = this.account;
                    Number num = account.getTitleRes();
                    String str;
                    // Both branches open and close a group under distinct keys, so the group
                    // structure stays balanced whether or not a title resource exists; a null
                    // titleRes gives a null title.
                    if (num == null) {
                        composerImpl.startReplaceGroup(472785675);
                        ComposerMembersKt.end(composerImpl, false);
                        str = null;
                    } else {
                        composerImpl.startReplaceGroup(472785676);
                        str = UserInfoParsingKt.getStringRes(composerImpl, num.intValue());
                        ComposerMembersKt.end(composerImpl, false);
                    }
                    Boolean showBack = account.getShowBack();
                    Function1 onClick = this.onClick;
                    // The action is recreated only when onClick differs from the last composition
                    // or the slot is still empty, so the same object survives recompositions.
                    // Remembered slots are read in call order, so these two remember blocks must
                    // keep their order.
                    boolean h = composerImpl.changed(onClick);
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (h || remembered == empty) {
                        remembered = new ConnectedAccountsNavigation(onClick, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 backAction = (Function0) StackedOfferFactory.actionIf(showBack, (Function0) remembered);
                    Boolean showClose = account.getShowClose();
                    boolean h2 = composerImpl.changed(onClick);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (h2 || remembered2 == empty) {
                        remembered2 = new ConnectedAccountsNavigation(onClick, 1);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    ActionButton.TitleBar(n, str, null, backAction, (Function0) StackedOfferFactory.actionIf(showClose, (Function0) remembered2), null, null, composerImpl, 6, 100);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) scope;
                ((Integer) changed).intValue();
                // The screen receives flags from ComposeUtils.updateChangedFlags(1) rather than
                // the incoming changed value.
                int changed3 = ComposeUtils.updateChangedFlags(1);
                PhoneNumberEntryScreenKt.PhoneNumberEntryScreen(this.account, this.onClick, composer, changed3);
                return Unit.INSTANCE;
            }
        }
    }
}
