package app.wallet.onboarding2

import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState as KycDisplayState

/**
 * This navigates to the KYC Status screen.
 *
 * @param state The state to display in the KYC Status screen.
 * @param isSameStatus Whether we received the same status as before if the user clicked to retry.
 */
internal data class NavigateToKycStatus(
  val state: KycDisplayState,
  val isSameStatus: Boolean = false,
) : NavigationAction
