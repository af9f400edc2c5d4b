package app.account

import app.model.ApiError
import app.suspend.SuspendSource
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either

/**
 * Only a 404 falls back to the KYC status. Any other card account failure is returned unchanged.
 */
class AccountStateLookup(
    private val getCardAccountAndDisputeBalance: WalletCardAccountLoader,
    private val walletRepository: SuspendSource<KycStatus>
) {
    // Without a card account (404) the KYC status is loaded instead
    suspend fun getAccountState(): Either<AccountState, ApiError> =
        when (val cardAccountResult = getCardAccountAndDisputeBalance.loadCardAccount(0)) {
            is Either.Success -> Either.Success(AccountState.HasAccount(cardAccountResult.value))
            is Either.Failure -> if (cardAccountResult.value.responseCode != 404) Either.Failure(cardAccountResult.value)
            else walletRepository.awaitValue().map { status -> AccountState.NoAccount(status) }
        }
}
