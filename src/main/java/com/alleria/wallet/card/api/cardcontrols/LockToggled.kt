package com.alleria.wallet.card.api.cardcontrols

import cardcontrols.CardControlsOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless output. All instances of this type are equal and share one fixed hashCode.
 */
@Parcelize
object `CardControlsOutput$LockToggled` : CardControlsOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `CardControlsOutput$LockToggled`) return false
        return true
    }

    override fun hashCode(): Int {
        return -1272268947
    }

    override fun toString(): String {
        return "LockToggled"
    }
}
