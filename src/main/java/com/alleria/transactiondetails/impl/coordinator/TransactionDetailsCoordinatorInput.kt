/*
 * Parcelable screen input that opens the flow with a transaction and an optional, nullable flow
 * source.
 */
package com.alleria.transactiondetails.impl.coordinator

import transactions.TransactionDetailsSource
import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TransactionDetailsCoordinatorInput(
    val transaction: Transaction,
    val flowType: TransactionDetailsSource?,
): ScreenInput
