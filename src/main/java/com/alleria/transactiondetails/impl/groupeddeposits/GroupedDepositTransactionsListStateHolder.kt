package com.alleria.transactiondetails.impl.groupeddeposits

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

/**
 * Parcelize needs every TransactionCardViewModel in the list to be Parcelable too.
 */
@Parcelize
data class GroupedDepositTransactionsListStateHolder(
    val transactions: List<TransactionCardViewModel>,
    val isUberDriverAppInstalled: Boolean,
) : StateHolder
