/*
 * Forwards wallet account, transfer fee and digital wallet token calls to the wallet account
 * manager, and filters two of the returned lists before callers see them. Failures and the other
 * results pass through untouched. Filtering only touches a success's list, through the private
 * mapEither helper.
 */
package app.preauth

import app.contract.WalletAccountRepositoryContract
import app.model.ApiError
import app.suspend.WalletAccountRepository as WalletAccountManager
import account.model.LifecycleStatus
import com.alleria.models.api.wallet.ActionType
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.networking.api.models.Either

/**
 * The wallet-account reads of the screens, over the wallet account calls (app.pipeline's
 * WalletAccountRepository maps the API's responses); this class narrows the lists the screens show.
 */
internal class WalletAccountRepository(
    private val walletAccountManager: WalletAccountManager,
) : WalletAccountRepositoryContract {

    override suspend fun fetchActivityCards(
        accountId: String,
        lastCardId: String?,
    ): Either<List<ActivityCard>, ApiError> {
        return walletAccountManager.fetchActivityCards(accountId, lastCardId)
            .mapEither {
                filter {
                    // Keeps cards with no action, and cards whose action has an actionType. A card
                    // whose action is present but whose actionType is null is dropped.
                    it.action == null || it.action?.actionType != null
                }.filterNot {
                    // Also drops UPDATE_PLAID_LINK cards without a plaidConnectionId. For example,
                    // such a card with plaidConnectionId null is removed, while one that has an id
                    // stays.
                    it.action?.actionType == ActionType.UPDATE_PLAID_LINK && it.plaidConnectionId == null
                }

            }
    }

    /**
     * Both this and getTransferFee return the manager's result unchanged.
     */
    override suspend fun fetchWalletAccount() = walletAccountManager.fetchWalletAccount()

    override suspend fun getTransferFee(amount: Int, locationId: String) =
        walletAccountManager.getTransferFee(amount, locationId)

    override suspend fun fetchDigitalWalletTokens(
        accountId: String,
        deviceId: String,
    ): Either<List<DigitalWalletToken>, ApiError> {
        return walletAccountManager.fetchDigitalWalletTokens(accountId, deviceId)
            .mapEither {
                // Keeps tokens that are not TERMINATED and whose deviceId matches the requested
                // one case-sensitively. A null deviceId counts as no match, and for a request with
                // deviceId "abc" a token on "ABC" is dropped.
                filter { token ->
                    token.state != LifecycleStatus.TERMINATED &&
                        token.deviceId?.equals(deviceId, false) ?: false
                }
            }
    }

    /** Maps a success's value with [transform]; a failure is passed on unchanged. */
    private inline fun <T, R> Either<T, ApiError>.mapEither(transform: T.() -> R): Either<R, ApiError> =
        when (this) {
            is Either.Success -> Either.Success(value.transform())
            is Either.Failure -> this
        }
}
