package com.alleria.wallet.card.api.cardcontrols

import cardcontrols.CardControlsOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless output. equals checks only the type, so every instance is equal, with a constant
 * hashCode.
 */
@Parcelize
object `CardControlsOutput$CloseClicked` : CardControlsOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `CardControlsOutput$CloseClicked`) return false
        return true
    }

    override fun hashCode(): Int {
        return -1177139065
    }

    override fun toString(): String {
        return "CloseClicked"
    }
}
