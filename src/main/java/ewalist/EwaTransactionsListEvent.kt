package ewalist

import com.alleria.models.api.ewa.EwaTransaction

/** What the user does on the EWA transactions list (and the list's own load on start). */
sealed interface EwaTransactionsListEvent {
    /** Loads the transaction history. */
    data object Load : EwaTransactionsListEvent

    /** A transaction row was tapped: its details open. */
    data class TransactionClicked(val transaction: EwaTransaction) : EwaTransactionsListEvent

    data object BackClicked : EwaTransactionsListEvent

    data object CloseClicked : EwaTransactionsListEvent
}
