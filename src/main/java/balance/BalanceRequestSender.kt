package balance

import results.NetworkResult

/**
 * Sends a balance request (WalletSyncHelper.fetchBalance's first field, imported there as
 * RequestBuilder; network.RequestBuilder is another class, the chat's network holder).
 */
interface BalanceRequestSender {
    suspend fun execute(request: BalanceRequest): NetworkResult
}
