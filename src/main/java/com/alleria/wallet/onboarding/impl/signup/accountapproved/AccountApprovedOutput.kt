package com.alleria.wallet.onboarding.impl.signup.accountapproved

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Toolbar close and system back both send CloseClicked through closeIfNecessary.
 */
sealed interface AccountApprovedOutput : Parcelable {
    @Parcelize
    data object CloseClicked : AccountApprovedOutput

    @Parcelize
    data object ContinueClicked : AccountApprovedOutput
}
