package com.alleria.wallet.directdeposit.impl.achcopy

import directdeposit.DirectDepositAchCopyOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `DirectDepositAchCopyOutput$EmployerDirectDepositSelectionClicked` :
    DirectDepositAchCopyOutput {
    /**
     * Equality is by type, so every instance of this selection output compares equal to the
     * others.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `DirectDepositAchCopyOutput$EmployerDirectDepositSelectionClicked`

    /**
     * Constant hash agrees with type-based equality, keeping set and map lookups consistent.
     */
    override fun hashCode(): Int = 40025693

    // Reports only the short case name
    override fun toString(): String = "EmployerDirectDepositSelectionClicked"
}
