/*
 * Carries out the wallet calls made before sign-in by forwarding each one to
 * UnauthenticatedWalletApi. Where the API gives back its own response type, the success value is
 * mapped into the shared wallet model with Either.map.
 */
package app.continuation3

import app.model.ApiError
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.UnclaimedUser
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.AccountReservationRequest
import javax.inject.Inject

/** [SuspendWorker] over [UnauthenticatedWalletApi]. */
internal class SuspendWorkerImpl @Inject constructor(
    private val unauthenticatedWalletApi: UnauthenticatedWalletApi,
) : SuspendWorker {

    /**
     * The three nullable values pass straight through, and the result is Unit, so there is nothing
     * to map.
     */
    override suspend fun fetchWallet(walletChallenge: String?, cluid: String?, pinToken: String?): Either<Unit, ApiError> =
        unauthenticatedWalletApi.fetchWallet(walletChallenge, cluid, pinToken)

    /**
     * The token and the SSN's last four digits are wrapped into one request body.
     */
    override suspend fun getAccountReservation(accountReferenceToken: String, ssnLastFour: String): Either<AccountReservation, ApiError> =
        unauthenticatedWalletApi.getAccountReservation(AccountReservationRequest(accountReferenceToken, ssnLastFour)).map {
            // Only these five response fields are copied into the reservation model.
            AccountReservation(
                organizationId = it.organizationId,
                firstName = it.firstName,
                lastName = it.lastName,
                email = it.email,
                phone = it.phone,
            )
        }

    /**
     * Both lookups give the same UnclaimedUser of user token and organization id, whether the user
     * is found by barcode or by name and last four digits.
     */
    override suspend fun getUnclaimedUser(barcode: String): Either<UnclaimedUser, ApiError> =
        unauthenticatedWalletApi.getUnclaimedUser(barcode).map { UnclaimedUser(it.userToken, it.organizationId) }

    override suspend fun findUnclaimedUser(nameOnCard: String, cardLastFour: String): Either<UnclaimedUser, ApiError> =
        unauthenticatedWalletApi.findUnclaimedUser(nameOnCard, cardLastFour).map { UnclaimedUser(it.userToken, it.organizationId) }
}
