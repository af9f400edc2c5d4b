/*
 * Carries an optional starting email into the update-email coordinator as parcelable screen input.
 */
package com.alleria.account.updateemail.api.coordinator

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateEmailCoordinatorInput(val email: String? = null) : ScreenInput
