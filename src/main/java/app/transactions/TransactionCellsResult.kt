/*
 * One page of transaction rows, its page number, and whether more results remain.
 */
package app.transactions

import com.alleria.models.api.wallet.TransactionRowItem

data class TransactionCellsResult(
    val transactionRowItems: List<TransactionRowItem>,
    val noMoreResults: Boolean,
    val currentTransactionPage: Int,
)
