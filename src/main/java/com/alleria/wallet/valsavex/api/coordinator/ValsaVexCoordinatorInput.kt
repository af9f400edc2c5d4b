/*
 * Parcelable input for the ValsaVex coordinator: whether it opens the add-card flow, and an
 * optional EBT card account.
 */
package com.alleria.wallet.valsavex.api.coordinator

import com.alleria.models.api.valsavex.EbtCardAccount
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValsaVexCoordinatorInput(
    val isAddCardFlow: Boolean = false,
    val ebtCardAccount: EbtCardAccount? = null
) : ScreenInput
