package com.alleria.wallet.managefunds.api.billpayguide

import kotlinx.parcelize.Parcelize
import app.marker.SessionEvent

/**
 * A single instance; data object gives it equals and a readable toString.
 */
@Parcelize
data object CloseClicked : SessionEvent
