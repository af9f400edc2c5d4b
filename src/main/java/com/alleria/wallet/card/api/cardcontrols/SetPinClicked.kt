package com.alleria.wallet.card.api.cardcontrols

import cardcontrols.CardControlsOutput
import com.alleria.models.api.wallet.Card
import kotlinx.parcelize.Parcelize

/**
 * Data class, so equality follows activeCard, and toString embeds the card's own toString.
 */
@Parcelize
data class `CardControlsOutput$SetPinClicked`(val activeCard: Card) : CardControlsOutput {
    override fun toString(): String {
        return "SetPinClicked(activeCard=$activeCard)"
    }
}
