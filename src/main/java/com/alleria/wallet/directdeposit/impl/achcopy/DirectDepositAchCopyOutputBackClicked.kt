package com.alleria.wallet.directdeposit.impl.achcopy

import directdeposit.DirectDepositAchCopyOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `DirectDepositAchCopyOutput$BackClicked` : DirectDepositAchCopyOutput {
    /**
     * Type check rather than identity, so any instance of this class equals this case.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `DirectDepositAchCopyOutput$BackClicked`

    /**
     * Constant hash stays consistent with type-based equality.
     */
    override fun hashCode(): Int = 558988552

    // Reports only the short case name
    override fun toString(): String = "BackClicked"
}
