/*
 * Compose lambdas picked by kind. Kind 0 draws an ActionButtonContent whose primary tap and
 * wrapped secondary tap both forward to onClick through remembered ClickEventInvoker objects. Kind
 * 1 draws PhoneCodeEntryScreen again with the stored state and callback.
 */
package app.reflection.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.zalrotec.ClickEventInvoker;

import app.ui.layout.ActionButton;

import app.ui3.StackedOfferFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingButton implements Function2 {
    /**
     * 0 when built with the two-argument constructor, 1 when built with the three-argument one.
     */
    public final int kind;
    public final Function1 onClick;
    public final PhoneCodeEntryViewState state;

    public OnboardingButton(Function1 function1, PhoneCodeEntryViewState phoneCodeEntryViewState) {
        this.kind = 0;
        this.onClick = function1;
        this.state = phoneCodeEntryViewState;
    }

    public OnboardingButton(PhoneCodeEntryViewState phoneCodeEntryViewState, Function1 function1, int i) {
        this.kind = 1;
        this.state = phoneCodeEntryViewState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        Integer num = (Integer) obj;
        Unit unit = Unit.INSTANCE;
        PhoneCodeEntryViewState phoneCodeEntryViewState = this.state;
        Function1 function1 = this.onClick;
        switch (i) {
            case 0:
                int intValue = num;
                boolean shouldRun = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // Draws unless the low two mask bits equal 2 and the composer reports skipping.
                // For example, a mask of 2 while skipping goes to skipToGroupEnd, and a mask of 0
                // always draws.
                if (shouldRun || !composerImpl.getSkipping()) {
                    Modifier modifier = androidx.compose.foundation.layout.a_2.n(M0.p_2.b, 16, 0.0f, 2);
                    // Handlers are rebuilt only when onClick changes or the slot is empty. Tags 15
                    // and 16 tell the primary and secondary taps apart.
                    boolean changed = composerImpl.changed(function1);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ClickEventInvoker(function1, 15);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onPrimary = (Function0) rememberedValue;
                    // getShowClose yields a Boolean. StackedOfferFactory.wrapAction combines it
                    // with the tag-16 handler before the result is passed as the second action.
                    Boolean showClose = phoneCodeEntryViewState.getShowClose();
                    boolean changed2 = composerImpl.changed(function1);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ClickEventInvoker(function1, 16);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ActionButton.ActionButtonContent(modifier, null, null, onPrimary, (Function0) StackedOfferFactory.wrapAction(showClose, (Function0) rememberedValue2), null, null, composerImpl, 6, 102);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                // getClass throws on a null mask. The mask itself plays no part in this branch.
                num.getClass();
                PhoneCodeEntryComposables.PhoneCodeEntryScreen(phoneCodeEntryViewState, function1, composer2, A0.c_2.C(1));
                break;
        }
        return unit;
    }
}
