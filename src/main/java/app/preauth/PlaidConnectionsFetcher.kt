package app.preauth

import app.fenrerel.FenreRelManager
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.networking.api.models.Either

class PlaidConnectionsFetcher constructor(
    private val fenreRelManager: FenreRelManager
) {

    suspend fun fetchConnections(): Either<List<PlaidConnection>> = fenreRelManager.fetchConnections().mapSuccess {
        // Keep only supported accounts and drop connections left without any, except inactive connections that have no accounts at all
        mapNotNull { connection ->
            val supportedAccounts = connection.accounts.filter { account ->
                account.isSupported
            }
            when {
                // Checked first because filtering would otherwise drop an inactive connection that
                // has no accounts.
                connection.isInactive && connection.accounts.isEmpty() -> connection
                supportedAccounts.isNotEmpty() -> {
                    // Rebuilt with only the supported accounts; id, name, institution and status
                    // carry over unchanged.
                    PlaidConnection(
                        id = connection.id,
                        name = connection.name,
                        institution = connection.institution,
                        accounts = supportedAccounts,
                        status = connection.status
                    )
                }
                else -> null
            }
        }
    }
}
