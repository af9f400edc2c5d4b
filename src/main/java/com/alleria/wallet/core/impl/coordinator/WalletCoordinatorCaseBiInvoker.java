/*
 * One Function2 class stands in for six callbacks into WalletCoordinatorFragment. caseIndex, fixed
 * at construction, picks which static forward method receives the fragment, the first argument
 * cast to that method's output type, and the second cast to Integer.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.jvm.functions.Function2;


import app.coordinator.ViewStateParcelable;
import com.alleria.navigation.api.state.NoOutput;
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput;
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput;

public final class WalletCoordinatorCaseBiInvoker implements Function2 {
    public final int caseIndex;
    public final WalletCoordinatorFragment fragment;

    public WalletCoordinatorCaseBiInvoker(WalletCoordinatorFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result, Object trackingP) {
        // Indices 0 to 4 each have their own case; any other value, such as 5 or -1, falls to
        // forwardWalletOnboardingResult. Example: caseIndex 2 with a
        // DirectDepositCoordinatorOutput and 7 calls forwardDirectDepositResult(fragment, output,
        // 7). A wrong argument type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return WalletCoordinatorFragment.forwardTorteZoResult(this.fragment, (TorteZoCoordinatorOutput) result, (Integer) trackingP);
            case 1:
                return WalletCoordinatorFragment.forwardCardActivationResult(this.fragment, (com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput) result, (Integer) trackingP);
            case 2:
                return WalletCoordinatorFragment.forwardDirectDepositResult(this.fragment, (DirectDepositCoordinatorOutput) result, (Integer) trackingP);
            case 3:
                return WalletCoordinatorFragment.forwardJustRefreshResult(this.fragment, (ViewStateParcelable) result, (Integer) trackingP);
            case 4:
                return WalletCoordinatorFragment.forwardWalletRequirementsResult(this.fragment, (com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput) result, (Integer) trackingP);
            default:
                return WalletCoordinatorFragment.forwardWalletOnboardingResult(this.fragment, (NoOutput) result, (Integer) trackingP);
        }
    }
}
