/*
 * Carries already formatted total paid, adjustment and base pay amounts, plus an immutable list of
 * adjustment lines.
 */
package com.alleria.transactiondetails.impl.details

import kotlinx.collections.immutable.ImmutableList as ItemList

data class DisbursementAdjustmentsValues(
    val totalPaidAmount: String,
    val adjustmentAmount: String,
    val basePayAmount: String,
    val adjustments: ItemList<FormattedDisbursementAdjustment>,
)
