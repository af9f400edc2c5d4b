/*
 * Adapts many screen fragments, plus two composable helpers, to one two-argument Kotlin function
 * that Compose can call. The constructor stores a target object, an int code and a kind.
 * invoke(p0, p1) casts p0 to Composer and, in most branches, p1 to Integer, then forwards them
 * with the target and code to the static content method that kind picks. Most branches return the
 * called method's result, while kinds 8 and 11 call a helper for its effect and return
 * Unit.INSTANCE. The target must be of the class its kind expects, because each branch casts it,
 * and a mismatch throws ClassCastException when invoked rather than when built.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import Dd.DepositStepsKt;

import app.map.CashDepositScreensKt;

import app.map.ClusterItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.alleria.home.impl.maintenance.ActiveMaintenanceFragment;
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment;
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptFragment;
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment;
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment;
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment;
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingFragment;
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment;
import com.alleria.rewards.impl.blocker.RewardsBlockerFragment;
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment;
import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment;
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment;
import com.alleria.wallet.atm.impl.limits.AtmLimitsFragment;
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment;
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment;
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment;
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment;
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment;
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment;
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerFragment;
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment;
import com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorFragment;
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment;
import com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsFragment;
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment;
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsFragment;
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment;
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment;

public final class FragmentDispatcher implements Function2 {

    // Selects which target's screen content invoke() forwards to.
    public final int kind;

    /**
     * Typed as Object because its class depends on kind; only the matching branch's cast gives it
     * a concrete type.
     */
    public final Object target;

    // Always dispatches to the step row content (kind 11).
    public FragmentDispatcher(final int code, final int code2, final androidx.compose.runtime.internal.ComposableLambdaImpl target) {
        // Fixed at 11 because the target taken here is already an androidx.compose.runtime.internal.ComposableLambdaImpl, which is the cast that
        // case makes.
        this.kind = 11;
        this.code = code;
        this.target = target;
    }

    /**
     * General constructor: nothing checks that the target's class agrees with kind, so a wrong
     * pairing only shows up on the first invoke().
     */
    public FragmentDispatcher(final Object target, final int code, final int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    /**
     * Forwarded in every branch: fragment branches pass it as the second argument, kind 8 passes
     * code | 1 into A0.c_2.C (code 4 becomes 5, code 5 stays 5), and kind 11 passes it first to
     * renderStepRow.
     */
    public final int code;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Each kind maps to exactly one entry point. The method names differ, but every fragment
        // branch passes the same four arguments: target, code, composer and p1 as an int.
        switch (kind) {
            case 0: {
                return KycPrecursorFragment.renderScreenContent((KycPrecursorFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 1: {
                return KycStatusFragment.renderScreenContent((KycStatusFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 2: {
                return MonetaryInputPadFragment.composeScreenContent((MonetaryInputPadFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 3: {
                return EwaTransactionsListFragment.invokeScreenContent((EwaTransactionsListFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 4: {
                return CashDepositLearnMoreFragment.screenContentEntry((CashDepositLearnMoreFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 5: {
                return PaycardRequirementsFragment.renderScreenContent((PaycardRequirementsFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 6: {
                return EwaTransactionDetailsFragment.invokeScreenContent((EwaTransactionDetailsFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 7: {
                return CashDepositMapFragment.screenContentEntry((CashDepositMapFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 8: {
                // The only branch whose target is not a fragment: a ClusterItem is rendered by
                // ClusterItemMarker, with p1 unused and code | 1 (for example, 6 becomes 7)
                // feeding the last argument.
                CashDepositScreensKt.ClusterItemMarker((ClusterItem) target, (Composer) p0, A0.c_2.C(code | 1));
                // ClusterItemMarker's result is not used, so the function returns Unit itself.
                return Unit.INSTANCE;
            }
            case 9: {
                return GroupedDepositTransactionsListFragment.invokeScreenContent((GroupedDepositTransactionsListFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 10: {
                return CheckDepositFragment.renderScreenContent((CheckDepositFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 11: {
                ((Integer) p1).intValue();
                // The last argument comes from a fixed constant rather than from p1 or code, so it
                // is the same on every call.
                int i = A0.c_2.C(0b110001);
                // Code goes first here, ahead of the target, unlike the fragment branches, which
                // take the target first.
                DepositStepsKt.renderStepRow(code, (androidx.compose.runtime.internal.ComposableLambdaImpl) target, (Composer) p0, i);
                return Unit.INSTANCE;
            }
            case 12: {
                return ActiveMaintenanceFragment.screenContentLambda((ActiveMaintenanceFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 13: {
                return SignUpInstantCardPromptFragment.recomposeScreenContent((SignUpInstantCardPromptFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 14: {
                return CitySearchFragment.recomposeScreenContent((CitySearchFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 15: {
                return DirectDepositAchCopyFragment.recomposeScreenContent((DirectDepositAchCopyFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 16: {
                return LocationSearchFragment.renderScreenContent((LocationSearchFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 17: {
                return PercentSelectionFragment.screenContentEntry((PercentSelectionFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 18: {
                return WithdrawConfirmationFragment.recomposeScreenContent((WithdrawConfirmationFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 19: {
                return OrganizationSearchFragment.renderScreenContent((OrganizationSearchFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 20: {
                return DirectDepositPrimerFragment.recomposeScreen((DirectDepositPrimerFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 21: {
                return BankConnectionsFragment.screenContent((BankConnectionsFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 22: {
                return OrganizationSearchLandingFragment.updateScreenContent((OrganizationSearchLandingFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 23: {
                return DirectDepositShareFragment.recomposeScreen((DirectDepositShareFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 24: {
                return InstantTransferUpsellFragment.invokeScreenContent((InstantTransferUpsellFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 25: {
                return SsoWebViewFragment.showScreenContent((SsoWebViewFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 26: {
                return RewardsBlockerFragment.renderScreenContent((RewardsBlockerFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 27: {
                return AtmLimitsFragment.renderScreenContent((AtmLimitsFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            case 28: {
                return MoveSpeedFragment.renderScreenContent((MoveSpeedFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
            // Kinds 29 and up, and negatives, land here and need an ZalroTecFragment target.
            default: {
                return ZalroTecFragment.composeScreenContent((ZalroTecFragment) target, code, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}
