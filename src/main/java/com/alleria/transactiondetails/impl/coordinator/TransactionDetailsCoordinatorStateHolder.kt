/*
 * Parcelable state holder with the same two fields as the coordinator input: a transaction and a
 * nullable flow source.
 */
package com.alleria.transactiondetails.impl.coordinator

import transactions.TransactionDetailsSource
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TransactionDetailsCoordinatorStateHolder(
    val transaction: Transaction,
    val flowType: TransactionDetailsSource?,
): StateHolder
