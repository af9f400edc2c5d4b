package results

/** The result of a request of WalletSyncHelper.fetchBalance. */
interface NetworkResult

/** A successful request and its response [body]. */
class NetworkSuccess(@JvmField val body: Any?) : NetworkResult
