package com.alleria.wallet.directdeposit.impl.achcopy

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** The results the ACH form copy screen sends out through sendOutput. */
sealed interface DirectDepositAchCopyOutput : ViewStateParcelable {
    @Parcelize
    object BackClicked : DirectDepositAchCopyOutput {
        /**
         * Type check rather than identity, so any instance of this class equals this case.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        /**
         * Constant hash stays consistent with type-based equality.
         */
        override fun hashCode(): Int = 558988552

        // Reports only the short case name
        override fun toString(): String = "BackClicked"
    }

    @Parcelize
    object CloseClicked : DirectDepositAchCopyOutput {
        /**
         * Any instance of this class counts as equal, not only the same reference.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is CloseClicked

        /**
         * Constant hash matches the type-based equals, so hashed collections treat instances alike.
         */
        override fun hashCode(): Int = -462405561

        // Reports only the short case name
        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    object EmployerDirectDepositSelectionClicked :
        DirectDepositAchCopyOutput {
        /**
         * Equality is by type, so every instance of this selection output compares equal to the
         * others.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is EmployerDirectDepositSelectionClicked

        /**
         * Constant hash agrees with type-based equality, keeping set and map lookups consistent.
         */
        override fun hashCode(): Int = 40025693

        // Reports only the short case name
        override fun toString(): String = "EmployerDirectDepositSelectionClicked"
    }
}
