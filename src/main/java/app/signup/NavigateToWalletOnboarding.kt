/*
 * Immutable NavigationEvent with an optional InstantCardLookUpResult and two required flags, one
 * for location-link use and one for passcode confirmation.
 */
package app.signup

import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult

internal data class NavigateToWalletOnboarding(
    val instantCardLookUpResult: InstantCardLookUpResult?,
    val isUsingLocationLink: Boolean,
    val isPasscodeConfirmed: Boolean,
) : NavigationEvent
