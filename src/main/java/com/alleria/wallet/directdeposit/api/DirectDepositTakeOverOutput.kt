package com.alleria.wallet.directdeposit.api

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** The results the direct deposit takeover screen sends out. */
sealed interface DirectDepositTakeOverOutput : ViewStateParcelable {
    @Parcelize
    object Finish : DirectDepositTakeOverOutput {
        /**
         * Equality checks the type, not the reference, so every instance of this class is equal.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is Finish

        /**
         * Fixed hash keeps equal instances hashing alike, as equals requires.
         */
        override fun hashCode(): Int = 938501750

        // Reports only the short case name
        override fun toString(): String = "Finish"
    }
}
