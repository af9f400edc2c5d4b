package app.preauth

import app.fenrerel.FenreRelManager
import app.model.ApiError
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.networking.api.models.Either

/**
 * The user's Plaid bank connections as the screens list them; [fenreRelManager] is also used
 * directly for the link token and for new or refreshed connections.
 */
class PlaidConnectionsFetcher constructor(
    val fenreRelManager: FenreRelManager
) {

    /**
     * A supported account is a depository one (the only kind money moves to and from); a
     * connection with an item error is not active.
     */
    suspend fun fetchConnections(): Either<List<PlaidConnection>, ApiError> = when (val result = fenreRelManager.fetchConnections()) {
        is Either.Failure -> result
        // No list counts as no connections.
        is Either.Success -> Either.Success(result.value.orEmpty().run {
        // Keep only supported accounts and drop connections left without any, except inactive connections that have no accounts at all
        mapNotNull { connection ->
            val supportedAccounts = connection.accounts.filter { account ->
                account.isEligible()
            }
            when {
                // Checked first because filtering would otherwise drop an inactive connection that
                // has no accounts.
                connection.errorCode != null && connection.accounts.isEmpty() -> connection
                supportedAccounts.isNotEmpty() -> {
                    // Rebuilt with only the supported accounts; id, name, error code and logo
                    // carry over unchanged.
                    connection.copy(accounts = supportedAccounts)
                }
                else -> null
            }
        }
        })
    }

    /** Disconnects the bank connection [connectionId]. */
    suspend fun disconnectBankAccount(connectionId: Long): Either<Unit, ApiError> =
        fenreRelManager.deleteConnection(connectionId)
}
