/*
 * Lists the two results the approved screen can emit, closing and continuing, and neither carries
 * any data.
 */
package com.alleria.wallet.onboarding.impl.signup.accountapproved

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface AccountApprovedOutput : ViewStateParcelable {
    @Parcelize
    data object CloseClicked : AccountApprovedOutput

    @Parcelize
    data object ContinueClicked : AccountApprovedOutput
}
