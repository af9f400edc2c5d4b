/*
 * Parcelable state with the coordinator input's five fields but no defaults, so each value must be
 * passed explicitly.
 */
package com.alleria.passcodebiometrics.impl.coordinator

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
data class PasscodeBiometricsCoordinatorStateHolder(
    val allowCancel: Boolean,
    val blockContent: Boolean,
    val showBrandBackground: Boolean,
    val fromAppLaunch: Boolean,
    val deepLinkUri: String?,
) : StateHolder
