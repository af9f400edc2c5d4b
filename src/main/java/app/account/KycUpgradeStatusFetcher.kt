package app.account

import account.model.CardTier
import app.config.AppConfiguration
import app.config.AppFlavor
import app.model.Success
import app.preauth.CydeVelRepository
import app.suspend.WalletAccountRepository
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.Unspecified
import app.verification.status.UnderAge
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either
import delegates.resolveOrNull
import app.model.safeApiCall

class KycUpgradeStatusFetcher(
    private val appConfiguration: AppConfiguration,
    private val walletAccountRepository: WalletAccountRepository,
    private val cydeVelRepository: CydeVelRepository,
) {
    /**
     * Lookup failures never surface as errors; each one returns success with null for the part
     * that could not be fetched.
     */
    suspend fun fetchKycUpgradeStatus(): Either<Pair<CardAccount?, KycStatus.UpgradeStatus?>> {
        val walletResponse = safeApiCall { walletAccountRepository.fetchWalletAccount().resolveOrNull() }
        if (walletResponse !is Success) {
            return Either.success(null to null)
        }
        val walletAccount = walletResponse.value

        // Partner card apps never look up the KYC upgrade status.
        val appFlavor = appConfiguration.appFlavor
        if (appFlavor == AppFlavor.InstacartCard || appFlavor == AppFlavor.UberProCard) {
            return Either.success(walletAccount to null)
        }

        // Only PAYCARD accounts are checked; a null account also stops here with a null status.
        if (walletAccount?.walletAccountType != CardTier.PAYCARD) {
            return Either.success(walletAccount to null)
        }

        // A failed upgrade lookup still returns the fetched account, with a null status.
        val upgradeResponse = safeApiCall { cydeVelRepository.api.upgradeAccount(null) }
        if (upgradeResponse !is Success) {
            return Either.success(walletAccount to null)
        }

        // The when has no else branch, so any new status value must be mapped here before it
        // compiles.
        val upgradeStatus = when (upgradeResponse.value.resolveUpgradeStatus()) {
            NotStarted, Passed, StillProcessing, NeedsAdditionalInfo -> KycStatus.UpgradeStatus.EligibleForUpgrade
            NeedsReview -> KycStatus.UpgradeStatus.InReview
            is UnderAge, Unspecified -> KycStatus.UpgradeStatus.Failed
        }
        return Either.success(walletAccount to upgradeStatus)
    }
}
