/*
 * Navigation action carrying an address, deliverability and missing-secondary-info flags, and
 * back/close visibility.
 */
package app.wallet.onboarding2

import com.alleria.models.api.profile.Address

data class NavigateToAddressConfirmation(
    val address: Address,
    val isDeliverable: Boolean,
    val isMissingSecondaryInfo: Boolean,
    val showBack: Boolean,
    val showClose: Boolean,
) : NavigationAction
