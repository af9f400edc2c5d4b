package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outputs of the initial screen; ContinueFromInitialScreen is the only case.
 */
interface WalletRequirementsInitialOutput : Parcelable {

    @Parcelize
    data object ContinueFromInitialScreen : WalletRequirementsInitialOutput
}
