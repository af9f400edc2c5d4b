/*
 * The card-controls screen passes these results to its coordinator. Three stateless parcelable
 * objects stand for the Google Pay, close and lock taps. Two data classes carry the reorder flow
 * type or the active card for PIN setup. The objects compare equal by type, return fixed hash
 * codes and print their names. The data classes keep generated equality and override only
 * toString.
 */
package com.alleria.wallet.card.api.cardcontrols

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.wallet.Card
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import kotlinx.parcelize.Parcelize

/** What the card-controls screen hands back to its coordinator. */
sealed interface CardControlsOutput : ViewStateParcelable {

    @Parcelize
    object AddToGooglePayClicked : CardControlsOutput {
        /**
         * Equality by type means any other AddToGooglePayClicked instance still matches, and the
         * fixed hash stays consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddToGooglePayClicked) return false
            return true
        }

        override fun hashCode(): Int {
            return 113745436
        }

        override fun toString(): String {
            return "AddToGooglePayClicked"
        }
    }

    @Parcelize
    object CloseClicked : CardControlsOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseClicked) return false
            return true
        }

        override fun hashCode(): Int {
            return -1177139065
        }

        override fun toString(): String {
            return "CloseClicked"
        }
    }

    @Parcelize
    object LockToggled : CardControlsOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LockToggled) return false
            return true
        }

        override fun hashCode(): Int {
            return -1272268947
        }

        override fun toString(): String {
            return "LockToggled"
        }
    }

    @Parcelize
    data class ReorderCardClicked(val flowType: TorteZoFlowType) : CardControlsOutput {
        /**
         * Prints only flowType, in the same form a data class would generate.
         */
        override fun toString(): String {
            return "ReorderCardClicked(flowType=$flowType)"
        }
    }

    @Parcelize
    data class SetPinClicked(val activeCard: Card) : CardControlsOutput {
        override fun toString(): String {
            return "SetPinClicked(activeCard=$activeCard)"
        }
    }
}
