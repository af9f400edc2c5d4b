/*
 * Two-argument callback that calls AnimatedProgressBar with the three floats, two longs and
 * Modifier captured at construction, in that order. It also passes flags from A0.c_2.C(0x37) and a
 * final 0, then returns Unit.
 */
package com.alleria.wallet.savings.impl.landing;

public final class LandingBoxLambda implements kotlin.jvm.functions.Function2 {
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingBottom;
    public final long duration;
    public final long delay;
    public final androidx.compose.ui.Modifier modifier;

    public LandingBoxLambda(float paddingStart, float paddingTop, float paddingBottom, long duration, long delay, androidx.compose.ui.Modifier modifier, int changed) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.duration = duration;
        this.delay = delay;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = A0.c_2.C(0x37);
        LandingScreenKt.AnimatedProgressBar(this.paddingStart, this.paddingTop, this.paddingBottom, this.duration, this.delay, this.modifier, composer, flags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
