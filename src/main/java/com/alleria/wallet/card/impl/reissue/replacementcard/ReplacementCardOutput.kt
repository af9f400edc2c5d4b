/*
 * Defines the three ways the replacement-card sheet can end, each as a parcelable singleton
 * object. Each case sets its own equality, hash and text, so a case compares, hashes and prints by
 * its type alone.
 */
package com.alleria.wallet.card.impl.reissue.replacementcard

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * How the replacement-card sheet ends: closed, set up the card already received, or order a new
 * one.
 */
sealed interface ReplacementCardOutput : ViewStateParcelable {

    @Parcelize
    object CloseClicked : ReplacementCardOutput {
        /**
         * Equal to itself or to any other CloseClicked instance. The other two cases follow the
         * same rule.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is CloseClicked

        /**
         * A fixed value, so every CloseClicked hashes alike, as equals requires.
         */
        override fun hashCode(): Int = 2066521303

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    object ContinueWithCardActivation : ReplacementCardOutput {
        override fun equals(other: Any?): Boolean =
            this === other || other is ContinueWithCardActivation

        override fun hashCode(): Int = 1966102395

        override fun toString(): String = "ContinueWithCardActivation"
    }

    @Parcelize
    object ContinueWithCardOrder : ReplacementCardOutput {
        override fun equals(other: Any?): Boolean =
            this === other || other is ContinueWithCardOrder

        override fun hashCode(): Int = 1797162441

        override fun toString(): String = "ContinueWithCardOrder"
    }
}
