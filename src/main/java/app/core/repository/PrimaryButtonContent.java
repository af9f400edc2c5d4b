/*
 * Two-argument function object with two bodies picked by $r8$classId, both sharing $settings and
 * $onAction. Body 0 builds an ActionButton. Its two callbacks are ActionLambda wrappers around
 * $onAction, with tags 3 and 4, and the first also goes through StackedOfferFactory.create with
 * $settings.isEnabled. Body 1 hands the settings and callback to
 * ConfirmationScreens.ConfirmationScreen. Both bodies cast the first argument to A0.m and return
 * A_2.a.
 */
package app.core.repository;

import A0.c0_2;
import A0.t_2;

import M0.s_2;

import app.compose.screens.ActionLambda;

import app.ui.layout.ActionButton;

import ui.ConfirmationScreens;

import app.ui3.StackedOfferFactory;

import zm.A_2;

public final class PrimaryButtonContent implements Om.n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int $r8$classId;
    public final ConfirmationState $settings;
    public final Om.k_2 $onAction;

    /**
     * Gives body 0. The three-argument constructor below gives body 1 and keeps nothing from its
     * int.
     */
    public PrimaryButtonContent(ConfirmationState confirmationState, Om.k_2 function1) {
        this.$r8$classId = 0;
        this.$settings = confirmationState;
        this.$onAction = function1;
    }

    public PrimaryButtonContent(ConfirmationState confirmationState, Om.k_2 function1, int i) {
        this.$r8$classId = 1;
        this.$settings = confirmationState;
        this.$onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                A0.m composer = (A0.m) obj;
                int changed = (Integer) obj2;
                t_2 composerImpl = (t_2) composer;
                // The int is split into bit 0 and a test of bits 0–1 against 2. For example,
                // changed = 2 passes 0 and false, and changed = 3 passes 1 and true. The button is
                // built only when L returns true; otherwise O is called.
                if (composerImpl.L(changed & 1, (changed & 3) != 2)) {
                    s_2 modifierN = androidx.compose.foundation.layout.a_2.n(M0.p_2.b, 16, 0.0f, 2);
                    Boolean bool = this.$settings.isEnabled;
                    Om.k_2 function1 = this.$onAction;
                    boolean zChanged = composerImpl.h(function1);
                    Object objRememberedValue = composerImpl.I();
                    c0_2 emptyMarker = A0.l.a;
                    if (zChanged || objRememberedValue == emptyMarker) {
                        objRememberedValue = new ActionLambda(function1, 3);
                        composerImpl.f0(objRememberedValue);
                    }
                    Om.a_2 function0 = (Om.a_2) StackedOfferFactory.create(bool, (Om.a_2) objRememberedValue);
                    boolean zChanged2 = composerImpl.h(function1);
                    Object objRememberedValue2 = composerImpl.I();
                    // Same rule as above, applied to the tag-4 wrapper. The tag-3 object goes
                    // through StackedOfferFactory.create first, and this one is passed to Content
                    // directly.
                    if (zChanged2 || objRememberedValue2 == emptyMarker) {
                        objRememberedValue2 = new ActionLambda(function1, 4);
                        composerImpl.f0(objRememberedValue2);
                    }
                    ActionButton.Content(modifierN, null, null, function0, (Om.a_2) objRememberedValue2, null, null, composerImpl, 6, 102);
                } else {
                    composerImpl.O();
                }
                return A_2.a;
            default:
                A0.m composer2 = (A0.m) obj;
                ((Integer) obj2).getClass();
                // The int argument is only cast; C(1) is what reaches ConfirmationScreen as its
                // last argument.
                int iUpdateChangedFlags = A0.c_2.C(1);
                ConfirmationScreens.ConfirmationScreen(this.$settings, this.$onAction, composer2, iUpdateChangedFlags);
                return A_2.a;
        }
    }
}
