package app.wallet.onboarding2

import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.kyc.KycStatus

/**
 * A step of the wallet onboarding flow that the view model hands to its own router
 * (WalletOnboardingViewModel.dispatchAction); CheckIfUsDeliverableAddress is one.
 */
interface DetailsState

/** A KYC result to act on; [shouldTrack] sends its analytics, [isEligible] marks a retried status check. */
internal data class UpdateKycState(
    val kycStatus: KycStatus,
    val shouldTrack: Boolean,
    val isEligible: Boolean,
) : DetailsState

/** The KYC result as the onboarding data load dispatches it. */
internal typealias UpdateKycStatus = UpdateKycState

/** The KYC result as the KYC status reload dispatches it: CardActionState.Set(kycStatus, shouldTrack, isEligible). */
internal object CardActionState {
    fun Set(kycStatus: KycStatus, shouldTrack: Boolean, isEligible: Boolean) =
        UpdateKycState(kycStatus, shouldTrack, isEligible)
}

/** Goes on without Google Pay: the card account is created from the collected details. */
object NavigateToDetails : DetailsState

/** KYC passed: the flow goes on to the address. */
object OnKycPassed : DetailsState

/** The card account was created: the flow goes on to the card order confirmation. */
object NextStepAction : DetailsState

/** Business rules of the flow. */
sealed interface BusinessRuleAction : DetailsState {
    /** The flow is complete for this brand. */
    object CompleteAction : BusinessRuleAction
}

/** The completion step, as navigateAfterSetup dispatches it. */
internal typealias CompleteAction = BusinessRuleAction.CompleteAction

/** KYC steps. */
sealed interface KycAction : DetailsState {
    /** Checks whether the KYC address can take mail in the US; [passcodeConfirmed] comes from the passcode switch. */
    data class CheckIfUsDeliverableAddress(val passcodeConfirmed: Boolean) : KycAction

    /** A detail the KYC step needs was collected (business type, date of birth); [success] is its outcome. */
    data class BooleanState(val success: Boolean) : KycAction
}

/** The Persona inquiry ended ([inquiryId] null when only the status is to be checked again). */
data class PersonaFinishedState(val inquiryId: String?) : DetailsState

/** The passcode was set (and confirmed where needed). */
object UpdatePasscodeConfirmation : DetailsState

/** The terms are done; [value] tells whether the terms step is hidden (mobile only). */
data class UpdateTermsHiddenMobileOnly(val value: Boolean) : DetailsState

/** No physical card: the card order confirmation is skipped. */
object SkipCardOrderConfirmation : DetailsState

/** No physical card or no estimate: the confetti screen is skipped. */
object SkipConfettiSuccess : DetailsState

/** No instant card: the already-activated screen is skipped. */
object SkipCardAlreadyActivated : DetailsState

/** The setup step is done: on to the next screen. */
object NextScreenAction : DetailsState

/** A passcode is already stored: on to the bonus step. */
@Suppress("ClassName")
object showBonusAsync : DetailsState

/** The address was stored in the coordinator state: on to the card step. */
object AddCardAction : DetailsState

/** The screen was loaded for the first time: the flow starts. */
object DetailsViewModel : DetailsState

/** Outcomes of the terms load and the card check. */
sealed interface WalletOnboardingState {
    /** Nothing to show: the flow goes on with the default UI ([status]). */
    data class DefaultUiState(val status: Boolean) : WalletOnboardingState, DetailsState

    /** Terms to show ([terms]). */
    data class DetailsAction(val terms: List<Any?>) : WalletOnboardingState, DetailsState

    /** The card check failed. */
    object ErrorAction : WalletOnboardingState, DetailsState

    /** The flow ends without a screen. */
    object None : WalletOnboardingState, NavigationAction

    /** The account comparison was asked for. */
    object ActiveButtonState : WalletOnboardingState, NavigationAction
}

/** Shows the address saving step for [address]. */
data class NavigateToAddressSave(val address: Address, val requirePhysicalCard: Boolean) : NavigationAction

/** Shows the screen that updates all of the user's details (V2 paycard, KYC not started). */
object NavigateToAllDetailsUpdate : NavigationAction

/** The KYC outcome asks for the instant card lookup again. */
object RetryInstantCardLookUp : NavigationAction

/** Shows the ValsaVex landing (business premier). */
object ValsaVexLanding : NavigationAction

/** The setup is complete: the coordinator moves on. */
object Navigate : NavigationAction

/** An output nothing expected: the flow shows nothing new. */
object NoneState : NavigationAction
