package com.alleria.wallet.card.api.addupdatecard.coordinator

import addupdatecard.AddUpdateCardOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless output. Any instance of this type is equal to any other, and hashCode is a constant to
 * match.
 */
@Parcelize
object `AddUpdateCardCoordinatorOutput$Succeeded` : AddUpdateCardOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AddUpdateCardCoordinatorOutput$Succeeded`) return false
        return true
    }

    override fun hashCode(): Int {
        return -446518731
    }

    override fun toString(): String {
        return "Succeeded"
    }
}
