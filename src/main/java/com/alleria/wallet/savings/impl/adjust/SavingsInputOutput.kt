/*
 * Groups the adjust screen's two parcelable outputs: closing, and continuing with a chosen amount
 * in cents.
 */
package com.alleria.wallet.savings.impl.adjust

import kotlinx.parcelize.Parcelize

object SavingsInputOutput {
    @Parcelize
    data object CloseClicked : SavingsAdjustOutput

    @Parcelize
    data class ContinueClicked(
        @JvmField
        val amountInCents: Int
    ) : SavingsAdjustOutput
}
