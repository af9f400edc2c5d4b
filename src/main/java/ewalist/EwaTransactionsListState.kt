package ewalist

import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.ewa.core.api.model.EwaTransactionItem
import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.parcelize.Parcelize

/** The loaded transaction history of the EWA transactions list. */
@Parcelize
data class EwaTransactionsListStateHolder(
    val transactions: List<EwaTransaction>,
) : StateHolder

/**
 * What the EWA transactions list shows: month headers each followed by that month's transactions,
 * a back button ([showBack]) or a close button, and a spinner while loading.
 */
data class EwaTransactionsListViewState(
    val isLoading: Boolean,
    val items: List<EwaTransactionItem>,
    val showBack: Boolean,
) : ViewState
