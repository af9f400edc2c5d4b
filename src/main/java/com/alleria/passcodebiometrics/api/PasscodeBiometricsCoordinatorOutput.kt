/*
 * Sealed result of the passcode flow, whose one case carries the entered passcode back.
 */
package com.alleria.passcodebiometrics.api

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable

sealed class PasscodeBiometricsCoordinatorOutput {
    @Parcelize
    data class Success(val passcode: String) : PasscodeBiometricsCoordinatorOutput(), ViewStateParcelable
}
