/*
 * Parcelable coordinator state with one flag, isLandingShown, which is false by default.
 */
package com.alleria.galvemex.impl.coordinator

import app.coordinator.StateHolder

import kotlinx.parcelize.Parcelize

@Parcelize
data class GalveMexCoordinatorStateHolder(
    val isLandingShown: Boolean = false
) : StateHolder
