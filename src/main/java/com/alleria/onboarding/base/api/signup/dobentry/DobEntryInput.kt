/*
 * Parcelable screen input for date-of-birth entry; the date may be null.
 */
package com.alleria.onboarding.base.api.signup.dobentry

import app.coordinator.ScreenInput

import kotlinx.parcelize.Parcelize

@Parcelize
data class DobEntryInput(
    val dateOfBirth: String?,
    val showClose: Boolean,
) : ScreenInput
