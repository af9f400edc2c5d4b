/*
 * Parcelable saved state holding the screen's optional passcode.
 */
package com.alleria.account.core.impl.profile

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProfileStateHolder(
    val passcode: String?
) : StateHolder
