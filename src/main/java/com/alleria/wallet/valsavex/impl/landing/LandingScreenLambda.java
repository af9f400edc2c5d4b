/*
 * Rerun callback for LandingScreen. It captures every argument of one call plus that call's change
 * flags, and on invoke it calls LandingScreen again with the same values and the composer it is
 * given.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class LandingScreenLambda implements Function2 {
    public final int $$changed;
    public final float $size;
    public final float $startAngle;
    public final float $strokeWidthDp;
    public final long $track;
    public final long $color;
    public final Modifier $modifier;
    public final int $maxProgress;
    public final int $progress;

    /**
     * track receives LandingScreen's j and color its j4, and invoke passes them back in that same
     * order, so swapping either side would swap the ring's colours.
     */
    public LandingScreenLambda(int progress, int maxProgress, Modifier modifier, float f2, float f6, float f7, long track, long color, int i4) {
        this.$progress = progress;
        this.$maxProgress = maxProgress;
        this.$modifier = modifier;
        this.$size = f2;
        this.$strokeWidthDp = f6;
        this.$startAngle = f7;
        this.$track = track;
        this.$color = color;
        this.$$changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Setting bit 1 tells LandingScreen this is a rerun whose defaults were already resolved;
        // the Integer argument is unused.
        int changedInstance = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        LandingKt.LandingScreen(this.$progress, this.$maxProgress, this.$modifier, this.$size, this.$strokeWidthDp, this.$startAngle, this.$track, this.$color, composer, changedInstance);
        return kotlin.Unit.INSTANCE;
    }
}
