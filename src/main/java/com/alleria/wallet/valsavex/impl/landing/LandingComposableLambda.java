/*
 * Function2 that draws either an action card or a Lottie animation from captured values. The
 * constructor chosen sets index, and invoke uses it to decide how to cast $onClick.
 */
package com.alleria.wallet.valsavex.impl.landing;

import animationui.LottieAnimationContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.branch.flow.ComposeUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class LandingComposableLambda implements Function2 {
    public final boolean $enabled;
    public final int $labelRes;
    /**
     * Holds a Function1 when index is 0 and a LottieCompositionResult when index is 1; invoke casts
     * it by index.
     */
    public final Object $onClick;
    public final int index;

    /**
     * Sets index 0: invoke draws LandingComposables.ActionCard from the label resource, the
     * enabled flag and the Function1.
     */
    public LandingComposableLambda(int i, boolean z, Function1 function1, int i2) {
        this.index = 0;
        this.$labelRes = i;
        this.$enabled = z;
        this.$onClick = function1;
    }

    /**
     * Sets index 1: invoke renders the composition's current value through
     * LottieAnimationContent.render.
     */
    public LandingComposableLambda(boolean z, int i, com.airbnb.lottie.compose.LottieCompositionResult state) {
        this.index = 1;
        this.$enabled = z;
        this.$labelRes = i;
        this.$onClick = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // This branch ignores the second invoke argument and passes a fixed value from
            // ComposeUtils.updateChangedFlags.
            case 0:
                Function1 function1 = (Function1) this.$onClick;
                Composer composer = (Composer) obj;
                LandingComposables.ActionCard(this.$labelRes, this.$enabled, function1, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                com.airbnb.lottie.compose.LottieCompositionResult state = (com.airbnb.lottie.compose.LottieCompositionResult) this.$onClick;
                Composer composer2 = (Composer) obj;
                // The second argument holds the change flags from the caller and must be an
                // Integer, or the cast fails.
                int changed = (Integer) obj2;
                // z is false only when the low two bits equal 2: changed 2 or 6 gives false, while
                // 0, 1 or 3 gives true.
                boolean z = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // When neither holds, the animation is not rendered and the group end
                // is skipped instead.
                if ((z || !composerImpl.getSkipping())) {
                    // Builds the modifier with c_2.d on Modifier.Companion and 1.0F.
                    Modifier modifier = androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 1.0F);
                    LottieAnimationContent.render((com.airbnb.lottie.LottieComposition) state.getValue(), modifier, this.$enabled, this.$labelRes, composerImpl, 3120);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
