/*
 * Parcelable screen input for the paycard requirements screen, holding only a showClose flag.
 */
package com.alleria.onboarding.base.api.signup.paycardrequirements

import app.coordinator.ScreenInput

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaycardRequirementsInput(
    val showClose: Boolean
) : ScreenInput {
}
