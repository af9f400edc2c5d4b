package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.plaid.PlaidConnection
import errors.withFallback
import kotlinx.coroutines.CoroutineScope

/**
 * Loads data for the connected accounts screen: [caseIndex] 0 loads the connected accounts
 * (with an empty list as the default), any other value loads from the view model's card info source.
 */
class ConnectedAccountsLoadContinuation(
    private val viewModel: ConnectedAccountsViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return if (caseIndex == 0) {
            // Only index 0 loads connected accounts. Any other index reads the TabaPay card info.
            viewModel.fenreRelRepository.fetchConnections().withFallback(emptyList<PlaidConnection>())
        } else {
            viewModel.tabaPayRepository.fetchCardInfo()
        }
    }
}
