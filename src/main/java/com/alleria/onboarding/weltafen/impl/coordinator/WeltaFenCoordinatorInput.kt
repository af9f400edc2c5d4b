/*
 * Parcelable screen input holding the deep-link info this flow starts from.
 */
package com.alleria.onboarding.weltafen.impl.coordinator

import app.coordinator.ScreenInput
import deeplink.WeltaFenInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeltaFenCoordinatorInput(
    val weltaFenDeepLink: WeltaFenInfo,
) : ScreenInput
