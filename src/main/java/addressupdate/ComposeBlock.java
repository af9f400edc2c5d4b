/*
 * Draws one of three parts of the address screen with Compose, chosen by kind: kind 0 a top row
 * with back and close actions, kind 1 an optional agreement checkbox above a card, and kind 2 the
 * full screen through AddressScreenKt.AddressScreen. The caller supplies the composer as the first
 * argument and an int of change bits as the second. Kinds 0 and 1 skip drawing and call O when L
 * returns false. Every user action reaches the same onClick callback, either wrapped in a
 * NavigationAction or passed on to ScreenLambda and AddressScreen.
 */
package addressupdate;

import app.codeinput.FormFieldsKt;
import app.comparison.StateSetter;
import app.map.ScreenLambda;
import app.ui.layout.ActionButton;
import app.ui.layout.ComposeCards;
import app.ui3.StackedOfferFactory;
import androidx.fragment.app.L0_2;

/**
 * Each instance is a two-argument function that the caller invokes with a Composer and a boxed
 * Integer. Any kind other than 0 or 1 takes the default branch.
 */
public final class ComposeBlock implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke: 0 draws the action row, 1 draws the agreement and card, and
     * any other value draws the whole screen.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final AddressViewState state;

    public ComposeBlock(AddressViewState addressViewState, kotlin.jvm.functions.Function1 function1, int i, byte b) {
        this.kind = i;
        this.state = addressViewState;
        this.onClick = function1;
    }

    // This form always renders the whole screen, whatever is passed as the first argument.
    public ComposeBlock(int i, kotlin.jvm.functions.Function1 function1, AddressViewState addressViewState) {
        this.kind = 2;
        this.state = addressViewState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // Bit 0 of changed goes in as the first argument. The second argument is false
                // only when the low two bits equal 2; for example, changed = 6 gives 6 & 3 = 2, so
                // it is false.
                if (composerImpl.L(changed & 1, (changed & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 16, 0.0f, 2);
                    AddressViewState addressViewState = this.state;
                    Boolean boolC = addressViewState.getShowBack();
                    kotlin.jvm.functions.Function1 function1 = this.onClick;
                    // A new NavigationAction is built only when h reports a change for onClick or
                    // the slot value is Composer's empty marker. Otherwise the object already
                    // stored is reused, so a redraw with the same callback keeps the same action
                    // instance.
                    boolean callbackChanged = composerImpl.h(function1);
                    Object backAction = composerImpl.I();
                    java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (callbackChanged || backAction == empty) {
                        backAction = new NavigationAction(function1, 0);
                        composerImpl.f0(backAction);
                    }
                    // The showBack flag and the kind-0 action go to ifTrue together. Its result
                    // becomes the row's first action.
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) StackedOfferFactory.ifTrue(boolC, (kotlin.jvm.functions.Function0) backAction);
                    Boolean boolD = addressViewState.getShowClose();
                    // Close follows the same pattern as back, but with kind 1, so it sends
                    // CloseClick instead of BackClick.
                    boolean callbackChanged2 = composerImpl.h(function1);
                    Object closeAction = composerImpl.I();
                    if (callbackChanged2 || closeAction == empty) {
                        closeAction = new NavigationAction(function1, 1);
                        composerImpl.f0(closeAction);
                    }
                    ActionButton.ActionRow(modifier, null, null, firstAction, (kotlin.jvm.functions.Function0) StackedOfferFactory.ifTrue(boolD, (kotlin.jvm.functions.Function0) closeAction), null, null, composerImpl, 6, 102);
                    return kotlin.Unit.INSTANCE;
                }
                composerImpl.O();
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                if (composerImpl2.L(changed2 & 1, (changed2 & 3) != 2)) {
                    // The checkbox state is created only when the slot is empty. It starts as
                    // Boolean.FALSE, and later redraws reuse the same MutableState.
                    Object objI = composerImpl2.I();
                    java.lang.Object obj4 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (objI == obj4) {
                        objI = A0.c_2.u(Boolean.FALSE);
                        composerImpl2.f0(objI);
                    }
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) objI;
                    AddressViewState addressViewState2 = this.state;
                    // The two branches pass different keys to U, and both are closed by the single
                    // q(false) after the if.
                    if (addressViewState2.showAgreement) {
                        composerImpl2.U(-1188526313);
                        String strK = L0_2.k(16, 2131886661, composerImpl2, composerImpl2, androidx.compose.ui.Modifier.Companion);
                        androidx.compose.ui.Modifier modifierD = androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 1.0f);
                        androidx.compose.ui.Modifier modifierN = androidx.compose.foundation.layout.a_2.n(modifierD, 16, 0.0f, 2);
                        boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                        // The setter wraps the same mutableState, so a toggle on the checkbox
                        // changes the value read on the line above at the next draw.
                        Object objI2 = composerImpl2.I();
                        if (objI2 == obj4) {
                            objI2 = new StateSetter(mutableState, 6);
                            composerImpl2.f0(objI2);
                        }
                        FormFieldsKt.termsCheckbox(strK, zBooleanValue, (kotlin.jvm.functions.Function1) objI2, modifierN, false, composerImpl2, 3456, 16);
                    } else {
                        composerImpl2.U(-1193395483);
                    }
                    composerImpl2.q(false);
                    androidx.compose.ui.Modifier modifierD2 = androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 1.0f);
                    androidx.compose.ui.Modifier modifierL = androidx.compose.foundation.layout.a_2.l(modifierD2, 16);
                    // ScreenLambda captures the same state, onClick and mutableState, so the
                    // card's content sees the checkbox value set above.
                    ComposeCards.Card(16, 0.0f, 3126, 4, composerImpl2, I0.i_2.d(-1618014492, new ScreenLambda(addressViewState2, this.onClick, mutableState, 19), composerImpl2), modifierL);
                    return kotlin.Unit.INSTANCE;
                }
                composerImpl2.O();
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int iC = A0.c_2.C(1);
                AddressScreenKt.AddressScreen(this.state, this.onClick, composer3, iC);
                return kotlin.Unit.INSTANCE;
        }
    }
}
