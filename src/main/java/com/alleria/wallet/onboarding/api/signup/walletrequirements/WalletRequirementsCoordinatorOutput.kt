package com.alleria.wallet.onboarding.api.signup.walletrequirements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the result can travel in a Bundle; Success is the only outcome.
 */
sealed interface WalletRequirementsCoordinatorOutput : Parcelable {
    @Parcelize
    data object Success : WalletRequirementsCoordinatorOutput
}
