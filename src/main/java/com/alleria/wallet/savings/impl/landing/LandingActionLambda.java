/*
 * Two-argument callback that draws one of two landing composables with the captured view state and
 * Function1. Kind 0 calls SavingsSummary, and any other kind calls ScreenContent. The composer is
 * cast from the first argument, and the second argument is only checked to be a Number.
 */
package com.alleria.wallet.savings.impl.landing;

public final class LandingActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final SavingsLandingViewState host;
    public final kotlin.jvm.functions.Function1 viewModel;

    public LandingActionLambda(SavingsLandingViewState host, kotlin.jvm.functions.Function1 viewModel, int changed, int kind) {
        this.kind = kind;
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: kind 1 or kind 7 both take the default branch and call ScreenContent.
        switch (kind) {
            case 0:
                int flags = A0.c_2.C(1);
                LandingScreenKt.SavingsSummary(this.host, this.viewModel, composer, flags);
                break;
            default:
                int contentFlags = A0.c_2.C(1);
                LandingScreenKt.ScreenContent(this.host, this.viewModel, composer, contentFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
