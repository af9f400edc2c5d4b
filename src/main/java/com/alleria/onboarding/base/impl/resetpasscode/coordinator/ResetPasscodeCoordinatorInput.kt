/*
 * Parcelable coordinator input carrying a single forLogin flag through a bundle.
 */
package com.alleria.onboarding.base.impl.resetpasscode.coordinator

import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
internal data class ResetPasscodeCoordinatorInput(
    val forLogin: Boolean
) : ScreenInput
