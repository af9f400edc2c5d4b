/*
 * Parcelable state holding a nullable date-of-birth string and a close flag.
 */
package com.alleria.wallet.onboarding.impl.signup.dobentry

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
data class DobEntryStateHolder(
    val dateOfBirth: String?,
    val showClose: Boolean
) : StateHolder
