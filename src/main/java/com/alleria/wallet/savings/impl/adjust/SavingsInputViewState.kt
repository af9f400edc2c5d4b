/*
 * Rendered amount entry values, copied one for one from SavingsInputInput.
 */
package com.alleria.wallet.savings.impl.adjust

data class SavingsInputViewState(
    val limitAmountInCents: Int,
    val title: String,
    val showLater: Boolean,
    val fundSourceIconRes: Int,
    val fundSourceTextRes: Int,
)
