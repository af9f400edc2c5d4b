package app.fenrerel

import app.model.ApiError
import app.plaid.FenreRelTokenInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.networking.api.models.Either
import mfa.MfaNotificationType

/**
 * The Plaid bank-connection operations ([FenreRelRepository]): link token, new and refreshed
 * connections, and the list of the user's connections.
 */
interface FenreRelManager {
    suspend fun createConnection(
        linkSessionId: String,
        publicToken: String,
        institution: PlaidInstitution,
        accounts: List<PlaidAccount>,
        mfaToken: String?,
        notificationType: MfaNotificationType
    ): Either<PlaidConnection?, ApiError>

    suspend fun fetchConnections(): Either<List<PlaidConnection>?, ApiError>

    suspend fun createLinkToken(
        products: List<String>,
        androidPackageName: String,
        clientName: String,
        connectionId: Long?
    ): Either<FenreRelTokenInfo, ApiError>

    suspend fun refreshConnection(
        linkSessionId: String,
        publicToken: String,
        institution: PlaidInstitution,
        accounts: List<PlaidAccount>,
        notificationType: MfaNotificationType
    ): Either<PlaidConnection, ApiError>

    /** Removes the connection [connectionId] (the user disconnects that bank). */
    suspend fun deleteConnection(connectionId: Long): Either<Unit, ApiError>
}
