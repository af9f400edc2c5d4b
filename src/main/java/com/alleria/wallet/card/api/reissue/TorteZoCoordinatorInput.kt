package com.alleria.wallet.card.api.reissue

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/** Starts the reissue coordinator for [flowType]; [isFromWallet] when wallet home opened it. */
@Parcelize
data class TorteZoCoordinatorInput(
    val flowType: TorteZoFlowType,
    val isFromWallet: Boolean,
) : ScreenInput
