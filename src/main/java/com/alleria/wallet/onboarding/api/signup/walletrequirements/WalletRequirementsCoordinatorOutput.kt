/*
 * Defines the one parcelable result the wallet requirements flow reports back: a plain success
 * with no data.
 */
package com.alleria.wallet.onboarding.api.signup.walletrequirements

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface WalletRequirementsCoordinatorOutput : ViewStateParcelable {
    @Parcelize
    data object Success : WalletRequirementsCoordinatorOutput
}
