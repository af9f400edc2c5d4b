package com.alleria.wallet.valsavex.impl.landing;

import animation.AnimationComposition;
import animationstate.CompositionState;
import animationui.LottieAnimationContent;

import compose.ComposeContext;
import compose.ComposeContextImpl;
import app.branch.flow.ComposeUtils;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import modifier.EmptyModifier;
import modifier.UiModifier;

import stdlib.UnitValue;

public final class LandingComposableLambda implements TwoArgFunction {
    public final boolean $enabled;
    public final int $labelRes;
    /**
     * Holds a OneArgFunction when index is 0 and a CompositionState when index is 1; invoke casts
     * it by index.
     */
    public final Object $onClick;
    public final int index;

    public LandingComposableLambda(int i, boolean z, OneArgFunction function1, int i2) {
        this.index = 0;
        this.$labelRes = i;
        this.$enabled = z;
        this.$onClick = function1;
    }

    public LandingComposableLambda(boolean z, int i, CompositionState state) {
        this.index = 1;
        this.$enabled = z;
        this.$labelRes = i;
        this.$onClick = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                OneArgFunction function1 = (OneArgFunction) this.$onClick;
                ComposeContext composer = (ComposeContext) obj;
                LandingComposables.ActionCard(this.$labelRes, this.$enabled, function1, composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                CompositionState state = (CompositionState) this.$onClick;
                ComposeContext composer2 = (ComposeContext) obj;
                int changed = (Integer) obj2;
                // z is false only when the low two bits of changed equal 2, for example changed 6
                // gives 6 & 3 = 2.
                boolean z = (changed & 3) != 2;
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer2;
                // When shouldExecute returns false the animation is not rendered and the group end
                // is skipped instead.
                if (composerImpl.shouldExecute(changed & 1, z)) {
                    UiModifier modifier = androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0F);
                    LottieAnimationContent.render((AnimationComposition) state.getValue(), modifier, this.$enabled, this.$labelRes, composerImpl, 3120);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
