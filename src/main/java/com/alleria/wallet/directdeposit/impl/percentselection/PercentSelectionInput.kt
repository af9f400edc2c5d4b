/*
 * Parcelable screen input with an optional percent to preselect, null by default.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class PercentSelectionInput(
    val initialPercentSelected: Int? = null
): ScreenInput
