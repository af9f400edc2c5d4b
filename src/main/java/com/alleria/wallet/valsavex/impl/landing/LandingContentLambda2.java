/*
 * Two-argument composable body that takes a Composer and an Integer of change flags and picks its
 * content by lambdaId. Id 0 fades content driven by the view state's overlay-loader flag, and id 1
 * renders LandingComposables.UsageSummary for the same view state.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.comparison.ComponentsKt;
import kotlin.jvm.functions.Function2;

public final class LandingContentLambda2 implements Function2 {
    public final int lambdaId;
    public final ValsaVexLandingViewState viewModel;

    public LandingContentLambda2(ValsaVexLandingViewState valsaVexLandingViewState) {
        this.lambdaId = 0;
        this.viewModel = valsaVexLandingViewState;
    }

    /**
     * The int argument is ignored; choosing this overload is what selects lambdaId 1, which the
     * switch handles in its default branch.
     */
    public LandingContentLambda2(ValsaVexLandingViewState valsaVexLandingViewState, int i) {
        this.lambdaId = 1;
        this.viewModel = valsaVexLandingViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i4 = this.lambdaId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i4) {
            case 0: {
                int intValue = num;
                Composer composerImpl = (Composer) composer;
                // Low two bits equal to 2 mean nothing changed; only then, and only while the
                // composer is skipping, is the body skipped.
                if (((intValue & 3) != 2 || !composerImpl.getSkipping())) {
                    ComponentsKt.FadeAnimation(null, this.viewModel.getShowOverlayLoader(), null, composerImpl, 0, 5);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                num.intValue();
                // Flags are rebuilt from 1 rather than from the incoming Integer, which is read
                // and discarded.
                int changedInstance = ComposeUtils.updateChangedFlags(1);
                LandingComposables.UsageSummary(this.viewModel, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
        }
    }
}
