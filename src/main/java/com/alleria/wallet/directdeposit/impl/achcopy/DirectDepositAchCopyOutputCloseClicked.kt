package com.alleria.wallet.directdeposit.impl.achcopy

import directdeposit.DirectDepositAchCopyOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `DirectDepositAchCopyOutput$CloseClicked` : DirectDepositAchCopyOutput {
    /**
     * Any instance of this class counts as equal, not only the same reference.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `DirectDepositAchCopyOutput$CloseClicked`

    /**
     * Constant hash matches the type-based equals, so hashed collections treat instances alike.
     */
    override fun hashCode(): Int = -462405561

    // Reports only the short case name
    override fun toString(): String = "CloseClicked"
}
