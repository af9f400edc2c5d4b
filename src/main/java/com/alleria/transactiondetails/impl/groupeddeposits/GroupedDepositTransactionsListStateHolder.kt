package com.alleria.transactiondetails.impl.groupeddeposits

import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

/**
 * Parcelize needs every Transaction in the list to be Parcelable too.
 */
@Parcelize
data class GroupedDepositTransactionsListStateHolder(
    val transactions: List<Transaction>,
    val isUberDriverAppInstalled: Boolean,
) : StateHolder
