/*
 * View effect that requests the cash deposit learn-more screen, with an optional animation type.
 */
package app.wallet.deposit

import app.coordinator.ViewEffect
import app.navigation.fragments.AnimationType

data class NavigateToCashDepositLearnMore(
    val animationType: AnimationType?,
) : ViewEffect
