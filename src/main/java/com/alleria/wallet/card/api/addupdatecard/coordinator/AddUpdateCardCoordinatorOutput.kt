/*
 * The add/update-debit-card flow ends in one of two parcelable singletons, canceled or succeeded.
 * Each overrides equals, hashCode and toString, so equality goes by type rather than identity.
 * Each also prints its plain name.
 */
package com.alleria.wallet.card.api.addupdatecard.coordinator

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** How the add/update-debit-card flow ended. */
sealed interface AddUpdateCardCoordinatorOutput : ViewStateParcelable {

    @Parcelize
    object Canceled : AddUpdateCardCoordinatorOutput {
        override fun equals(other: Any?): Boolean {
            // Any instance of Canceled counts as equal, not just this one, and the constant hash
            // keeps equal values hashing alike; Succeeded follows the same rule.
            if (this === other) return true
            if (other !is Canceled) return false
            return true
        }

        override fun hashCode(): Int {
            return -2107747771
        }

        override fun toString(): String {
            return "Canceled"
        }
    }

    @Parcelize
    object Succeeded : AddUpdateCardCoordinatorOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Succeeded) return false
            return true
        }

        override fun hashCode(): Int {
            return -446518731
        }

        override fun toString(): String {
            return "Succeeded"
        }
    }
}
