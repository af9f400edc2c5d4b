/*
 * Compose Function2 that forwards a call to one of thirty screen content functions. The fragment,
 * an int param and a case id are captured at construction. invoke then switches on the id, casts
 * the stored fragment to the matching concrete class and passes that fragment, param, the Composer
 * and the int argument to the class's static content function. Because all three fields are final,
 * each instance is tied to one screen for its whole life. Callers that build these lambdas must
 * pair each id with a fragment of the matching class.
 */
package com.alleria.account.statements.impl.list;

import androidx.fragment.app.G_2;

import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredFragment;
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment;
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment;
import com.alleria.ewa.core.impl.main.EwaMainFragment;
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment;
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment;
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryFragment;
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment;
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingFragment;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment;
import com.alleria.signature.impl.SignatureFragment;
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsFragment;
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingFragment;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment;
import com.alleria.wallet.core.impl.accountclosed.AccountClosedFragment;
import com.alleria.wallet.core.impl.main.WalletMainFragment;
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryFragment;
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionFragment;
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment;
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment;
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment;
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment;
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment;
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment;
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptFragment;
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment;
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment;

// Shared screen-content lambda; caseId selects which fragment's content function is called.
public final class StatementsListFragmentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Held under the shared type G_2. It must actually be the class that caseId selects, and a
     * mismatch only surfaces when invoke runs, not at construction.
     */
    public final G_2 fragment;

    /**
     * Ids 0 to 28 each have an explicit case. Every other value, negative ones included, falls to
     * the default branch, so id 29 is not the only one that reaches
     * WalletRequirementsInitialFragment.
     */
    public final int caseId;
    /**
     * Forwarded unchanged as the second argument to every content function, whichever case is
     * chosen.
     */
    public final int param;

    /**
     * Parameters arrive as (param, caseId, fragment), unlike the field order. new
     * StatementsListFragmentLambda(5, 0, f) stores caseId 0 and param 5, so invoke calls
     * StatementsListFragment.screenContentEntry(f, 5, composer, n).
     */
    public StatementsListFragmentLambda(int i, int i2, G_2 g) {
        this.caseId = i2;
        this.fragment = g;
        this.param = i;
    }

    /**
     * No result is cached, so every recomposition that calls invoke dispatches again and runs the
     * chosen content function anew.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to androidx.compose.runtime.Composer and unboxes obj2 as an Integer, so a null or non-Integer
        // second argument throws before any content function runs. The return value is whatever
        // the chosen fragment's function returns. Adding a new screen means adding an explicit
        // case, because an unmatched id is silently handled by the default branch, which then
        // fails with a ClassCastException when the fragment is not a
        // WalletRequirementsInitialFragment.
        switch (this.caseId) {
            // Case 0 is the statements list's own screen, which is why this shared lambda lives in
            // this package.
            case 0:
                return StatementsListFragment.screenContentEntry((StatementsListFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            // Ids are a contract with the code that builds these lambdas: renumbering a case makes
            // every existing call site render a different screen or fail its cast.
            case 1:
                return ContactSupportRequiredFragment.invokeScreenContent((ContactSupportRequiredFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ConfettiSuccessFragment.screenContentAdapter((ConfettiSuccessFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return DisputeCenterFragment.renderScreenContent((DisputeCenterFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return EwaMainFragment.screenContentWithArgs((EwaMainFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AppIntroductionFragment.recomposeScreenContent((AppIntroductionFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return AccountAlreadyActiveFragment.renderScreen((AccountAlreadyActiveFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SsnEntryFragment.renderScreenContent((SsnEntryFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return WeltaFenWelcomeFragment.renderScreenContent((WeltaFenWelcomeFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return WhiteLabelLandingFragment.screenContentRetry((WhiteLabelLandingFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return BarcodeScannerFragment.screenContentWithFragment((BarcodeScannerFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SignatureFragment.renderScreen((SignatureFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            // Uses the same method name as case 0, but on WalletTransactionDetailsFragment; the
            // cast, not the name, decides which screen runs.
            case 12:
                return WalletTransactionDetailsFragment.screenContentEntry((WalletTransactionDetailsFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return UpcLandingFragment.renderScreenContent((UpcLandingFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return CardControlsFragment.callScreenContent((CardControlsFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return AccountClosedFragment.renderScreen((AccountClosedFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return WalletMainFragment.showScreenContent((WalletMainFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return DirectDepositEmailEntryFragment.invokeScreenContent((DirectDepositEmailEntryFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return DirectDepositEmployerSelectionFragment.screenContentBridge((DirectDepositEmployerSelectionFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return DirectDepositTakeoverFragment.screenContentWrapper((DirectDepositTakeoverFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ValsaVexCardEntryFragment.renderScreenContent((ValsaVexCardEntryFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ValsaVexEducationFragment.updateScreenContent((ValsaVexEducationFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ValsaVexLandingFragment.forwardScreenContent((ValsaVexLandingFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ValsaVexPinEntryBottomSheetFragment.screenContentAction((ValsaVexPinEntryBottomSheetFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            // Cases 24 and 25 both call screenContentUpdate on different classes, so swapping
            // their ids would swap the two transfer screens.
            case 24:
                return ValsaVexTransferAgreementFragment.screenContentUpdate((ValsaVexTransferAgreementFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ValsaVexTransferConfirmationFragment.screenContentUpdate((ValsaVexTransferConfirmationFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return AddCardToGooglePayFragment.invokeScreenContentLambda2((AddCardToGooglePayFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            // Cases 27 and 28, like several others, share the name renderScreenContent; each
            // resolves only through its own class's static method.
            case 27:
                return GooglePayPromptFragment.renderScreenContent((GooglePayPromptFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return GooglePaySuccessFragment.renderScreenContent((GooglePaySuccessFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            // Reached by id 29 and by any id outside 0 to 28.
            default:
                return WalletRequirementsInitialFragment.renderScreenContent((WalletRequirementsInitialFragment) this.fragment, this.param, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
