/*
 * Parcelable screen input carrying next pay day text and an advance limit.
 */
package com.alleria.ewa.advance.api.coordinator

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PayAdvanceCoordinatorInput(
    val nextPayDay: String,
    val advanceLimit: Double,
) : ScreenInput
