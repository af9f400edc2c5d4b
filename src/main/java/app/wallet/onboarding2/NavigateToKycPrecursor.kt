package app.wallet.onboarding2

import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput

/**
 * This navigates to the Kyc Precursor screen.
 *
 * @param input The [KycPrecursorInput] that is passed when navigating to the Kyc Precursor screen.
 */
internal data class NavigateToKycPrecursor(val input: KycPrecursorInput) : NavigationAction
