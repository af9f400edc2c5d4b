package app.ui.compose

import com.alleria.models.api.wallet.Transaction

/**
 * What the grouped deposits list screen hands its view model's handleAction (the cases
 * SideEffectCoroutine.handleGroupedDepositEvent routes): the Uber driver app button, a
 * transaction row, close.
 */
sealed interface GroupedDepositTransactionsListEvent {
    data object Load : GroupedDepositTransactionsListEvent
    data class TransactionClicked(val transaction: Transaction) : GroupedDepositTransactionsListEvent
    data object CloseClicked : GroupedDepositTransactionsListEvent
}
