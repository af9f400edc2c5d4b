package com.alleria.wallet.card.api.addupdatecard.coordinator

import addupdatecard.AddUpdateCardOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless output. equals compares by type rather than identity, and the fixed hashCode keeps any
 * equal instances hashing alike.
 */
@Parcelize
object `AddUpdateCardCoordinatorOutput$Canceled` : AddUpdateCardOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AddUpdateCardCoordinatorOutput$Canceled`) return false
        return true
    }

    override fun hashCode(): Int {
        return -2107747771
    }

    override fun toString(): String {
        return "Canceled"
    }
}
