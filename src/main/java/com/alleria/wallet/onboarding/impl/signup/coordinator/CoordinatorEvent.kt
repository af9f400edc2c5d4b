package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.os.Bundle
import androidx.activity.result.ActivityResult

/**
 * What the wallet onboarding coordinator activity reports to its view model
 * (WalletOnboardingViewModel.onHandleEvent): the start of the flow, the screens' fragment results
 * (each a result Bundle holding the screen's output under "output_key") and activity results.
 */
sealed interface CoordinatorEvent : app.wallet.onboarding2.CoordinatorEvent {
    object OnboardingStarted : CoordinatorEvent
    data class GooglePayCompleted(val result: ActivityResult) : CoordinatorEvent
    data class FrozenResetConfirmed(val result: ActivityResult) : CoordinatorEvent
    object CardActivationCompleted : CoordinatorEvent
    data class BusinessTypePicked(val result: Bundle) : CoordinatorEvent
    object PersonaComplete : CoordinatorEvent
    data class AddressConfirmed(val result: Bundle) : CoordinatorEvent
    data class TermsConfirmed(val result: Bundle) : CoordinatorEvent
    data class AccountRequirementsCaptured(val result: Bundle) : CoordinatorEvent
    data class AccountTypeSelected(val result: Bundle) : CoordinatorEvent
    object AccountApprovalAccepted : CoordinatorEvent
    data class PaycardModeSelected(val result: Bundle) : CoordinatorEvent
    data class UpdateDobCompleted(val result: Bundle) : CoordinatorEvent
    object DirectDepositTakeOverConfirmed : CoordinatorEvent
    data class ConfettiSuccess(val result: Bundle) : CoordinatorEvent
    data class CardOrderConfirmed(val result: Bundle) : CoordinatorEvent
    data class PasscodeEntryResult(val result: Bundle) : CoordinatorEvent
    object CardTermsPrimerConfirmed : CoordinatorEvent
    object AccountFeatureListConfirmed : CoordinatorEvent
    /** The retry dialog's buttons (RetryRequestAction). */
    object RetryPress : CoordinatorEvent
    object CancelRetryPress : CoordinatorEvent
}
