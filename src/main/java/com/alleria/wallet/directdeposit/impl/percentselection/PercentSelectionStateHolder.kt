/*
 * Parcelable saved state for the selected percent, which is null by default.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PercentSelectionStateHolder(
    val selectedPercent: Int? = null
): StateHolder
