package com.alleria.wallet.valsavex.impl.landing

/**
 * What the landing screen's transfer area shows: idle, the transfer offer, or the result of the last
 * transfer (ButtonStateUpdate, TransferResultAction set it on ValsaVexLandingViewState.mode).
 */
sealed interface LandingMode

object ModeIdle : LandingMode

object ModeTransfer : LandingMode

object ShowTransferResult : LandingMode
