/*
 * Function2 that draws LandingComposables.UsageRow with four int resources and a Modifier captured
 * when it is built.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class UsageRowLambda implements Function2 {
    public final int $titleRes;
    public final int $titleRes$inline;
    public final int $iconTintRes$inline;
    public final int $iconRes;
    public final Modifier $modifier;

    /**
     * Stores the first four ints and the modifier in the order UsageRow takes them.
     */
    public UsageRowLambda(int i, int i2, int i3, int i4, Modifier modifier, int i5) {
        this.$titleRes = i;
        this.$titleRes$inline = i2;
        this.$iconTintRes$inline = i3;
        this.$iconRes = i4;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the Composer, and UsageRow gets a fixed value from
        // ComposeUtils.updateChangedFlags.
        Composer composer = (Composer) obj;
        LandingComposables.UsageRow(this.$titleRes, this.$titleRes$inline, this.$iconTintRes$inline, this.$iconRes, this.$modifier, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
