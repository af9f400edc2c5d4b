package remote

import results.NetworkResult

/** Requests the token a balance request needs (WalletSyncHelper.fetchBalance's second field). */
interface TokenClient {
    suspend fun requestToken(input: String): NetworkResult
}
