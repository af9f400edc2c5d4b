/*
 * Works out whether the user has a card account. A successful card-account load becomes
 * HasAccount. Any failure other than 404 is returned unchanged. On 404, the KYC status lookup's
 * result, success or failure, is returned, with a success wrapped as NoAccount.
 */
package app.account

import app.cydevel.CydeVelRepository
import app.model.ApiError
import com.alleria.models.api.wallet.AccountState
import com.alleria.networking.api.models.Either

/**
 * Both collaborators are injected through an internal constructor, so only code in the same module
 * can build this class.
 */
class AccountStateLookup internal constructor(
    private val getCardAccountAndDisputeBalance: WalletCardAccountLoader,
    private val walletRepository: CydeVelRepository
) {
    // Without a card account (404) the KYC status is loaded instead
    suspend fun getAccountState(): Either<AccountState, ApiError> =
        when (val cardAccountResult = getCardAccountAndDisputeBalance.loadCardAccount(0)) {
            is Either.Success -> Either.Success(AccountState.HasAccount(cardAccountResult.value))
            is Either.Failure -> if (cardAccountResult.value.responseCode != 404) Either.Failure(cardAccountResult.value)
            else walletRepository.getKycStatus(null).map { status -> AccountState.NoAccount(status) }
        }
}
