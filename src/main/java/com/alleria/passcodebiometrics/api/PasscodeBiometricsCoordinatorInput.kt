/*
 * Parcelable launch options for the passcode flow; defaults let callers pass only what differs,
 * such as a deep link.
 */
package com.alleria.passcodebiometrics.api

import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class PasscodeBiometricsCoordinatorInput(
    val allowCancel: Boolean = true,
    val blockContent: Boolean = false,
    val showBrandBackground: Boolean = false,
    val fromAppLaunch: Boolean = false,
    val deepLinkUri: String? = null,
) : ScreenInput
