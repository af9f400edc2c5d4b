/*
 * Parcelable screen input carrying an optional passcode, which defaults to null.
 */
package com.alleria.account.core.impl.profile

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProfileInput(
    val passcode: String? = null
) : ScreenInput
