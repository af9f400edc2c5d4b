/*
 * Sends one Compose content callback to one of thirty branches, chosen by the kind fixed at
 * construction. invoke receives the Composer and the per-call flags as boxed objects and casts the
 * stored receiver to the type that branch expects. It then passes the receiver, the captured
 * changedFlags, the composer and the per-call flags to that screen's static composeContent, and
 * returns its result. Kind 27 instead renders a ComposableContent through ContentRenderer. Any
 * kind outside 0 to 28 goes to the direct-deposit screen. Because one class serves many screens,
 * the pairing of kind and receiver type is a rule the code creating each callback must keep.
 */
package com.alleria.wallet.savings.impl.adjust;

import com.alleria.account.core.impl.profile.EditProfileFragment;
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment;
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment;
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment;
import com.alleria.account.statements.impl.view.StatementWebViewFragment;
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationFragment;
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment;
import com.alleria.onboarding.base.api.terms.TermsFragment;
import com.alleria.onboarding.base.api.welcome.WelcomeFragment;
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment;
import com.alleria.securitycheck.impl.SecurityCheckFragment;
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment;
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardFragment;
import com.alleria.wallet.card.impl.reissue.upgradecard.UpgradeCardLandingFragment;
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment;
import com.alleria.wallet.card.impl.shared.landing.CardLandingFragment;
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment;
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment;
import com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetFragment;
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment;
import com.alleria.wallet.managefunds.impl.movefunds.MoveFundsBottomSheetFragment;
import com.alleria.wallet.managefunds.impl.otcwithdrawal.OtcWithdrawalFragment;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsFragment;
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment;
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsFragment;
import com.alleria.wallet.savings.impl.intro.SavingsIntroFragment;
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;

import ui.ContentRenderer;

import content.ComposableContent;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/** Composable content callback; kind selects which screen's content is rendered. */
public final class FragmentComposableLambda implements Function2 {
    /**
     * Selects the switch branch. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, for example a SavingsInputFragment for kind 1 or a
     * ComposableContent for kind 27. A mismatch throws ClassCastException on the first invoke, not
     * at construction.
     */
    public final Object receiver;
    /**
     * Fixed when the callback is built and passed on to every call. It is separate from the
     * per-call flags that invoke receives as its second argument.
     */
    public final int changedFlags;

    /**
     * The argument order (receiver, changedFlags, kind) differs from the field order. Swapping the
     * two ints compiles but selects the wrong branch.
     */
    public FragmentComposableLambda(Object receiver, int changedFlags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // composerArg must be a Composer and flagsArg a non-null Integer. In every branch a null
        // flagsArg throws NullPointerException when unboxed.
        switch (kind) {
            case 0:
                {
                    // Kinds 0 and 1 serve the two fragments in this package. The receiver is cast
                    // first, so a wrong receiver fails before any composing starts.
                    SavingsConfirmationFragment fragment = (SavingsConfirmationFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Both flag values reach composeContent unchanged. For example, changedFlags 4
                    // and a per-call 0 arrive as 4 and 0, and the call's result becomes invoke's
                    // return value.
                    return SavingsConfirmationFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 1:
                {
                    SavingsInputFragment fragment = (SavingsInputFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // The input screen is dispatched exactly like kind 0. No bit is added to
                    // either flag value, unlike kind 27.
                    return SavingsInputFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 2:
                {
                    // Kinds 2 to 6 cover the other savings screens from sibling packages. Each
                    // block differs from kind 0 only in the cast type and the called class.
                    AutoContributionsFragment fragment = (AutoContributionsFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return AutoContributionsFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 3:
                {
                    SavingsEditFragment fragment = (SavingsEditFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return SavingsEditFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 4:
                {
                    GoalDetailsFragment fragment = (GoalDetailsFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return GoalDetailsFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 5:
                {
                    SavingsIntroFragment fragment = (SavingsIntroFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return SavingsIntroFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 6:
                {
                    SavingsLandingFragment fragment = (SavingsLandingFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return SavingsLandingFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 7:
                {
                    // Kinds 7 onward serve screens from other modules (account, onboarding, card,
                    // fund management, security check and ewa) and are dispatched the same way.
                    EditProfileFragment fragment = (EditProfileFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return EditProfileFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 8:
                {
                    CardReorderReasonFragment fragment = (CardReorderReasonFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return CardReorderReasonFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 9:
                {
                    // Kind numbers are not grouped by module: 9 is terms, 10 is the security check
                    // and 11 is account numbers. Check the switch rather than the imports when
                    // picking a kind.
                    TermsFragment fragment = (TermsFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return TermsFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 10:
                {
                    SecurityCheckFragment fragment = (SecurityCheckFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return SecurityCheckFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 11:
                {
                    AccountNumbersFragment fragment = (AccountNumbersFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return AccountNumbersFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 12:
                {
                    UpgradeLandingFragment fragment = (UpgradeLandingFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return UpgradeLandingFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 13:
                {
                    ReplacementCardFragment fragment = (ReplacementCardFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return ReplacementCardFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 14:
                {
                    // Bottom sheet screens such as this one at kind 14, and those at 20, 21 and
                    // 25, go through the same composeContent forwarding as full screens.
                    AddFundsBottomSheetFragment fragment = (AddFundsBottomSheetFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return AddFundsBottomSheetFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 15:
                {
                    LorraNixConfirmationFragment fragment = (LorraNixConfirmationFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return LorraNixConfirmationFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 16:
                {
                    WelcomeFragment fragment = (WelcomeFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return WelcomeFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 17:
                {
                    UpgradeCardLandingFragment fragment = (UpgradeCardLandingFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return UpgradeCardLandingFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 18:
                {
                    BillPayGuideFragment fragment = (BillPayGuideFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return BillPayGuideFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 19:
                {
                    CardOrderConfirmationFragment fragment = (CardOrderConfirmationFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return CardOrderConfirmationFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 20:
                {
                    MoveFundsBottomSheetFragment fragment = (MoveFundsBottomSheetFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return MoveFundsBottomSheetFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 21:
                {
                    NotificationPermissionBottomSheetFragment fragment = (NotificationPermissionBottomSheetFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return NotificationPermissionBottomSheetFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 22:
                {
                    NotificationPermissionFragment fragment = (NotificationPermissionFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return NotificationPermissionFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 23:
                {
                    CardLandingFragment fragment = (CardLandingFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return CardLandingFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 24:
                {
                    OtcWithdrawalFragment fragment = (OtcWithdrawalFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return OtcWithdrawalFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 25:
                {
                    EmailVerificationSentBottomSheetDialogFragment fragment = (EmailVerificationSentBottomSheetDialogFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return EmailVerificationSentBottomSheetDialogFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 26:
                {
                    // Kind 26 is the last plain fragment case before the one branch that does not
                    // receive a fragment.
                    SetPinFragment fragment = (SetPinFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return SetPinFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            case 27:
                {
                    // Kind 27 is the only branch whose receiver is not a fragment. It holds a
                    // ComposableContent that ContentRenderer draws directly.
                    ComposableContent composable = (ComposableContent) this.receiver;
                    // The per-call flags on the next line are unboxed, so a null or non-Integer
                    // value still throws, but the value itself is discarded.
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    // Only the captured changedFlags is used here, with its lowest bit forced on
                    // before ComposeUtils.updateChangedFlags. For example, 6 becomes 7 and 0
                    // becomes 1 before the update.
                    ContentRenderer.render(composable, composer, ComposeUtils.updateChangedFlags(changedFlags | 1));
                    // render's result is not used, so this branch always returns Unit.INSTANCE.
                    // The other branches return whatever composeContent returns.
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    StatementWebViewFragment fragment = (StatementWebViewFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Kind 28 is the last explicit case. The statement web view sits here, apart
                    // from the other account screens at 7, 12, 21 and 22.
                    return StatementWebViewFragment.composeContent(fragment, changedFlags, composer, flags);
                }
            default:
                {
                    // Everything not matched above lands here, so an out-of-range kind such as 29
                    // or -1 does not fail on dispatch. It fails only if the receiver is not an
                    // EwaAddDirectDepositFragment.
                    EwaAddDirectDepositFragment fragment = (EwaAddDirectDepositFragment) this.receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    return EwaAddDirectDepositFragment.composeContent(fragment, changedFlags, composer, flags);
                }
        }
    }
}
