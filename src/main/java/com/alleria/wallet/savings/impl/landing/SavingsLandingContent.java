/*
 * Composable body that lays out two buttons driven by a view model callback. The contained button
 * is enabled by the enabled field, and the outlined button is given the loading field. Each click
 * handler is an AdjustClickHandler kept in the composer's remembered slots. A handler is rebuilt
 * only when the view model instance changes or its slot holds A0.l.a. When the changed flags
 * report nothing new and the composer is skipping, the whole body is skipped.
 */
package com.alleria.wallet.savings.impl.landing;

import kotlin.jvm.functions.Function3;

import app.ui.buttons.ButtonKt;
import app.ui2.UserInfoParsingKt;

import com.alleria.wallet.savings.impl.adjust.AdjustClickHandler;

public final class SavingsLandingContent implements Function3<Object, Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 viewModel;
    public final boolean enabled;
    public final boolean loading;

    public SavingsLandingContent(kotlin.jvm.functions.Function1 viewModel, boolean enabled, boolean loading) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object state, Object composerArg, Object changedArg) {
        // Throws NullPointerException when state is null; state is not read otherwise.
        state.getClass();
        int changedFlags = ((Number) changedArg).intValue();
        // Example: flags 0x10 give 0x10 & 0x11 = 16, so hasChanges is false and the body runs only
        // if the composer is not skipping; flags 0x11 give 17 and always run it.
        boolean hasChanges = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerArg;
        boolean shouldExecute = (hasChanges || !composer.getSkipping());
        if (shouldExecute) {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier primaryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            String text = UserInfoParsingKt.getStringRes(composer, 2131886470);
            boolean used = composer.changedInstance(this.viewModel);
            // Remembered slots are read by position, so this first read-and-update pair belongs to
            // the contained button and the second pair to the outlined one.
            Object value = composer.rememberedValue();
            Object empty = A0.l.a;
            if (used || value == empty) {
                value = new AdjustClickHandler(this.viewModel, 13);
                composer.updateRememberedValue(value);
            }
            // enabled goes only to the contained button; the outlined button gets loading as its
            // fifth argument instead.
            ButtonKt.containedButton(text, (kotlin.jvm.functions.Function0) value, primaryModifier, this.enabled, 0, composer, 0x180, 0xE8);
            androidx.compose.ui.Modifier secondaryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            String secondaryText = UserInfoParsingKt.getStringRes(composer, 2131886593);
            boolean used2 = composer.changedInstance(this.viewModel);
            Object value2 = composer.rememberedValue();
            if (used2 || value2 == empty) {
                value2 = new AdjustClickHandler(this.viewModel, 14);
                composer.updateRememberedValue(value2);
            }
            ButtonKt.outlinedButton(secondaryText, (kotlin.jvm.functions.Function0) value2, secondaryModifier, null, this.loading, false, 0, composer, 0x180, 0xE8);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
