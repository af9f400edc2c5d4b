package com.alleria.onboarding.base.api.resetpasscode.coordinator

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over these outputs is exhaustive; Success is the only one.
 */
sealed interface ResetPasscodeCoordinatorOutput : Parcelable {
    @Parcelize
    data object Success : ResetPasscodeCoordinatorOutput
}
