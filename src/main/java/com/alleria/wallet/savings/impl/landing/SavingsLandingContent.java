package com.alleria.wallet.savings.impl.landing;

import A0.c0_2;

import app.ui.buttons.ButtonKt;
import app.ui2.UserInfoParsingKt;

import com.alleria.wallet.savings.impl.adjust.AdjustClickHandler;

public final class SavingsLandingContent implements Om.o_2 {
    public final Om.k_2 viewModel;
    public final boolean enabled;
    public final boolean loading;

    public SavingsLandingContent(Om.k_2 viewModel, boolean enabled, boolean loading) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object state, Object composerArg, Object changedArg) {
        // Throws NullPointerException when state is null, so a null state never reaches the
        // buttons.
        state.getClass();
        int changedFlags = ((Number) changedArg).intValue();
        // True when bit 0 is set or bit 4 is clear. For example, 16 gives false, 17 gives true and
        // 0 gives true.
        boolean hasChanges = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        A0.t_2 composer = (A0.t_2) composerArg;
        boolean shouldExecute = composer.L(forceFlag, hasChanges);
        // When L returns false, neither button is emitted and O is called instead.
        if (shouldExecute) {
            M0.p_2 modifierCompanion = M0.p_2.b;
            M0.s_2 primaryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            String text = UserInfoParsingKt.getStringRes(composer, 2131886470);
            boolean used = composer.h(this.viewModel);
            Object value = composer.I();
            c0_2 empty = A0.l.a;
            if (used || value == empty) {
                // The primary handler uses 13 and the secondary uses 14. Both are bound to the
                // same viewModel.
                value = new AdjustClickHandler(this.viewModel, 13);
                composer.f0(value);
            }
            // Only the primary button takes the enabled flag.
            ButtonKt.containedButton(text, (Om.a_2) value, primaryModifier, this.enabled, 0, composer, 0x180, 0xE8);
            M0.s_2 secondaryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            String secondaryText = UserInfoParsingKt.getStringRes(composer, 2131886593);
            boolean used2 = composer.h(this.viewModel);
            Object value2 = composer.I();
            if (used2 || value2 == empty) {
                value2 = new AdjustClickHandler(this.viewModel, 14);
                composer.f0(value2);
            }
            // Only the secondary button takes the loading flag. It gets null where the primary has
            // nothing comparable.
            ButtonKt.outlinedButton(secondaryText, (Om.a_2) value2, secondaryModifier, null, this.loading, false, 0, composer, 0x180, 0xE8);
        } else {
            composer.O();
        }
        return zm.A_2.a;
    }
}
