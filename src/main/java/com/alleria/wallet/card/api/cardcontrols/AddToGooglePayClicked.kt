package com.alleria.wallet.card.api.cardcontrols

import cardcontrols.CardControlsOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless output. equals matches any instance of this type, and the constant hashCode keeps
 * equal instances hashing alike.
 */
@Parcelize
object `CardControlsOutput$AddToGooglePayClicked` : CardControlsOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `CardControlsOutput$AddToGooglePayClicked`) return false
        return true
    }

    override fun hashCode(): Int {
        return 113745436
    }

    override fun toString(): String {
        return "AddToGooglePayClicked"
    }
}
