package app.bank.connections

import app.coordinator.ViewState
import com.alleria.models.api.plaid.PlaidConnection

/**
 * The bank connections screen: the linked connections, the account picked for the transfer (null
 * until one is tapped) and whether a fetch is running.
 */
data class BankConnectionsViewState(
    val selectedAccountId: String?,
    val loading: Boolean,
    val connections: List<PlaidConnection>,
) : ViewState
