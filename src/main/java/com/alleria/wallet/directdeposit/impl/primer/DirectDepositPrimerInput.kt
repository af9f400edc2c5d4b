/*
 * Parcelable screen input whose showBack defaults to true, so back is offered unless a caller
 * passes false.
 */
package com.alleria.wallet.directdeposit.impl.primer

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectDepositPrimerInput(
    val showBack: Boolean = true,
) : ScreenInput
