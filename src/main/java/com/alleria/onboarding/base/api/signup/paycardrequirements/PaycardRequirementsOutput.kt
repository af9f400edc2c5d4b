package com.alleria.onboarding.base.api.signup.paycardrequirements

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Back and Close are separate objects, so a caller can handle each one differently.
 */
sealed interface PaycardRequirementsOutput : Parcelable {
    @Parcelize
    data object ContinueClicked : PaycardRequirementsOutput

    @Parcelize
    data object BackClicked : PaycardRequirementsOutput

    @Parcelize
    data object CloseClicked : PaycardRequirementsOutput
}
