package app.continuation3

import app.model.ApiError
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.UnclaimedUser
import com.alleria.networking.api.models.Either

/**
 * The wallet calls made before sign-in (PreAuthWalletHandler). No service in this build declares
 * their endpoints, so nothing implements this interface yet.
 */
interface SuspendWorker {
    suspend fun fetchWallet(walletChallenge: String?, cluid: String?, pinToken: String?): Either<Unit, ApiError>

    /** The reservation of an account reference token, checked with the SSN's last four digits. */
    suspend fun getAccountReservation(accountReferenceToken: String, ssnLastFour: String): Either<AccountReservation, ApiError>

    /** The unclaimed (instant card) user that a card's barcode belongs to. */
    suspend fun getUnclaimedUser(barcode: String): Either<UnclaimedUser, ApiError>

    /** The unclaimed (instant card) user found by the name on the card and its last four digits. */
    suspend fun findUnclaimedUser(nameOnCard: String, cardLastFour: String): Either<UnclaimedUser, ApiError>
}
