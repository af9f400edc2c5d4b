/*
 * Parcelable coordinator state holding the forLogin flag and an optional entered passcode, so it
 * can be saved in a bundle.
 */
package com.alleria.onboarding.base.impl.resetpasscode.coordinator

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
internal data class ResetPasscodeCoordinatorStateHolder(
    val forLogin: Boolean,
    val enteredPasscode: String?
) : StateHolder
