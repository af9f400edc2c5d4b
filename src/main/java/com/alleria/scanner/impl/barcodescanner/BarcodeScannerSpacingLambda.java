/*
 * Compose function object that calls ConfettiEventState.spacing with its stored spacing, ignoring
 * the incoming change flags.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class BarcodeScannerSpacingLambda implements kotlin.jvm.functions.Function2 {
    public final float spacing;

    /**
     * The variant argument is discarded; only spacing is kept.
     */
    public BarcodeScannerSpacingLambda(int variant, float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flag = A0.c_2.C(1);
        ConfettiEventState.spacing(this.spacing, composer, flag);
        return zm.A_2.a;
    }
}
