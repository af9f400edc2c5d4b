package com.alleria.home.impl.coordinator

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Input for Home coordinator.
 *
 * @param locationId Optional location ID.
 */
@Parcelize
data class HomeCoordinatorInput(
    val locationId: String? = null
) : ScreenInput
