package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Outputs of the initial screen; ContinueFromInitialScreen is the only case. Marker output type for
 * this screen; it declares nothing beyond ViewStateParcelable.
 */
interface WalletRequirementsInitialOutput : ViewStateParcelable {

    @Parcelize
    data object ContinueFromInitialScreen : WalletRequirementsInitialOutput
}
