/*
 * One Function1 class serves as fifteen different callbacks into WalletCoordinatorFragment.
 * caseIndex chooses which static forward method runs, and that method receives the stored fragment
 * plus the single argument cast to the type its case expects. The result of the forward method is
 * returned unchanged, so callers see whatever it produces.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.jvm.functions.Function1;
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput;
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput;
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput;
import app.wallet.cards.CardProvider;
import app.wallet.addfunds.AddFundsListener;
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput;
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput;
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput;
import app.events3.EventMarker;
import com.alleria.generic.api.GenericSimpleOutput;
import app.settings.SettingsMarker;
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput;
import app.navigation.fragments.DialogConfig;
import com.alleria.wallet.core.impl.accountclosed.AccountClosedEvent;
import com.alleria.wallet.core.impl.main.WalletMainIntent;

public final class WalletCoordinatorCaseInvoker implements Function1 {
    /**
     * Set once in the constructor; it decides which branch every later invoke call takes.
     */
    public final int caseIndex;
    public final WalletCoordinatorFragment fragment;

    public WalletCoordinatorCaseInvoker(WalletCoordinatorFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        // Indices 0 to 13 have their own cases, and any other value reaches forwardDepositEvent.
        // Each branch casts result to its own type, so passing, say, an AccountClosedEvent with
        // caseIndex 0 throws ClassCastException before any forward method runs.
        switch (this.caseIndex) {
            case 0:
                // The cast type, not the method name, sets what this case accepts: here a
                // CardControlsOutput.
                return WalletCoordinatorFragment.forwardWalletAlertEvent(this.fragment, (CardControlsOutput) result);
            case 1:
                return WalletCoordinatorFragment.forwardAccountClosedEvent(this.fragment, (AccountClosedEvent) result);
            case 2:
                return WalletCoordinatorFragment.forwardStatusEvent(this.fragment, (KycStatusOutput) result);
            case 3:
                return WalletCoordinatorFragment.forwardKycEvent(this.fragment, (CardLandingOutput) result);
            case 4:
                return WalletCoordinatorFragment.forwardWalletCardEvent(this.fragment, (EventMarker) result);
            case 5:
                return WalletCoordinatorFragment.forwardGenericEvent(this.fragment, (GenericSimpleOutput) result);
            case 6:
                return WalletCoordinatorFragment.forwardGooglePayEvent(this.fragment, (AccountNumbersOutput) result);
            case 7:
                return WalletCoordinatorFragment.forwardSettingsMarkerEvent(this.fragment, (SettingsMarker) result);
            case 8:
                return WalletCoordinatorFragment.forwardRewardsEvent(this.fragment, (CardProvider) result);
            case 9:
                return WalletCoordinatorFragment.forwardSettingsEvent(this.fragment, (MoveFundsBottomSheetOutput) result);
            case 10:
                return WalletCoordinatorFragment.forwardNotificationPermissionNavigation(this.fragment, (DialogConfig) result);
            case 11:
                return WalletCoordinatorFragment.forwardWalletMainEvent(this.fragment, (WalletMainIntent) result);
            case 12:
                return WalletCoordinatorFragment.forwardPendingEvent(this.fragment, (AddFundsListener) result);
            case 13:
                return WalletCoordinatorFragment.forwardActivityCardEvent(this.fragment, (BillPayGuideOutput) result);
            default:
                return WalletCoordinatorFragment.forwardDepositEvent(this.fragment, (OtcWithdrawalOutput) result);
        }
    }
}
