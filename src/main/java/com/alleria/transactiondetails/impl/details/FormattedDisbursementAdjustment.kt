/*
 * Pairs one adjustment's display label with its already formatted amount string.
 */
package com.alleria.transactiondetails.impl.details

data class FormattedDisbursementAdjustment(
    val label: String,
    val amount: String,
)
