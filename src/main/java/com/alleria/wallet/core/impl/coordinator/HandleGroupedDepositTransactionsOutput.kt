/*
 * Coordinator output wrapping a nullable GroupedDepositTransactionsListOutput; data class equality
 * compares that value.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput

internal data class HandleGroupedDepositTransactionsOutput(val output: GroupedDepositTransactionsListOutput?) : CoordinatorOutput
