/*
 * Implements FenreRelManager on top of PlaidApi and turns each successful response into domain
 * types. Connection responses are converted with toPlaidConnection(context), which is the only use
 * of the context. Every failure is returned unchanged, because the service and the manager share
 * the ApiError failure type. Each method makes exactly one service call and adds no caching or
 * retries.
 */
package app.fenrerel

import android.content.Context

import mfa.MfaNotificationType
import app.model.ApiError
import app.plaid.FenreRelTokenInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequestFactory
import com.alleria.networking.impl.manager.plaid.model.FenreRelTokenRequest

internal class FenreRelRepository(
    private val fenreRelService: PlaidApi,
    private val context: Context
) : FenreRelManager {
    override suspend fun createConnection(
        linkSessionId: String,
        publicToken: String,
        institution: PlaidInstitution,
        accounts: List<PlaidAccount>,
        mfaToken: String?,
        notificationType: MfaNotificationType
    ): Either<PlaidConnection?, ApiError> {

        // These positional arguments must stay in the factory's order: link session id, token,
        // institution, accounts, mfaToken, notificationType.
        val request = PlaidConnectionRequestFactory.create(
            linkSessionId,
            publicToken,
            institution,
            accounts,
            mfaToken,
            notificationType
        )

        // The create endpoint is always called with version 2. The response's connection may be
        // null, and then the result is Success(null) rather than a failure.
        return when (val result = fenreRelService.createConnection(request, 2)) {
            is Either.Success -> Either.Success(result.value.connection?.toPlaidConnection(context))
            is Either.Failure -> result
        }
    }

    override suspend fun fetchConnections(): Either<List<PlaidConnection>?, ApiError> {
        // Each connection in the list is converted in order. An empty list from the service gives
        // an empty list, not null.
        return when (val result = fenreRelService.fetchConnections()) {
            is Either.Success -> Either.success(result.value.map {
                it.toPlaidConnection(
                    context
                )
            })
            is Either.Failure -> result
        }
    }

    override suspend fun createLinkToken(
        products: List<String>,
        androidPackageName: String,
        clientName: String,
        connectionId: Long?
    ): Either<FenreRelTokenInfo, ApiError> {
        // connectionId is passed into the request as is, including when it is null.
        return when (
            val result = fenreRelService.createLinkToken(
                FenreRelTokenRequest(
                    products = products,
                    androidPackageName = androidPackageName,
                    clientName = clientName,
                    connectionId = connectionId
                )
            )
        ) {
            is Either.Success -> Either.Success(
                FenreRelTokenInfo(result.value.requestId, result.value.linkToken)
            )
            is Either.Failure -> result
        }
    }

    /**
     * Refreshing reuses the create request shape but sends it with PUT, and it returns a non-null
     * connection.
     */
    override suspend fun refreshConnection(
        linkSessionId: String,
        publicToken: String,
        institution: PlaidInstitution,
        accounts: List<PlaidAccount>,
        notificationType: MfaNotificationType
    ): Either<PlaidConnection, ApiError> {

        // A refresh never carries an MFA token, so mfaToken is fixed at null here.
        val request = PlaidConnectionRequestFactory.create(
            linkSessionId = linkSessionId,
            publicToken = publicToken,
            institution = institution,
            accounts = accounts,
            mfaToken = null,
            notificationType = notificationType
        )

        // The PUT endpoint returns the connection directly, not wrapped the way createConnection's
        // response is, so no null check is needed.
        return when (val result = fenreRelService.updateConnection(request)) {
            is Either.Success -> Either.Success(result.value.toPlaidConnection(context))
            is Either.Failure -> result
        }
    }

    /**
     * getConnection is declared in PlaidApi as DELETE connections/{id}, and its Either<Unit,
     * ApiError> is returned without mapping.
     */
    override suspend fun deleteConnection(connectionId: Long): Either<Unit, ApiError> =
        fenreRelService.getConnection(connectionId)

}
