package com.alleria.wallet.googlepay.impl.addcard

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * The card to add: its display name in Google Pay and, when the card is already half-added, the
 * token reference id to resume ("yellow path").
 */
@Parcelize
data class AddCardToGooglePayInput(
    val cardName: String,
    val tokenIdInYellowPath: String?,
) : ScreenInput
