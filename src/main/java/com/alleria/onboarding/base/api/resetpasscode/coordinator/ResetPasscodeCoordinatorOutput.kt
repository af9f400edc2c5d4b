/*
 * Defines the results a reset-passcode coordinator can report; success is the only one.
 */
package com.alleria.onboarding.base.api.resetpasscode.coordinator

import app.coordinator.ViewStateParcelable

import kotlinx.parcelize.Parcelize

sealed interface ResetPasscodeCoordinatorOutput : ViewStateParcelable {
    @Parcelize
    data object Success : ResetPasscodeCoordinatorOutput
}
