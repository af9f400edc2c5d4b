/*
 * Fetches the wallet account and, for some accounts, how far the user may upgrade through KYC. The
 * KYC status is fetched only for PAYCARD-tier accounts outside the two excluded flavors, and its
 * resolved status is mapped to eligible, in review or failed. Every path returns a success: a
 * failed step shows as a null in the pair, never as an error, so callers must treat null as
 * unknown or not applicable.
 */
package app.account

import com.alleria.models.api.wallet.kyc.EligibleForUpgrade
import com.alleria.models.api.wallet.kyc.Failed
import com.alleria.models.api.wallet.kyc.InReview

import account.model.CardTier
import app.config.AppConfiguration
import app.config.AppFlavor
import app.model.ApiError
import app.model.Success
import app.cydevel.CydeVelRepository
import app.suspend.WalletAccountRepository
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.UpgradeStatus
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.Unspecified
import app.verification.status.UnderAge
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either
import app.model.safeApiCall

internal class KycUpgradeStatusFetcher(
    private val appConfiguration: AppConfiguration,
    private val walletAccountRepository: WalletAccountRepository,
    private val cydeVelRepository: CydeVelRepository,
) {
    /**
     * The pair holds the wallet account and then the upgrade status. For example, a PAYCARD
     * account whose status resolves to NeedsReview gives the account paired with InReview.
     */
    suspend fun fetchKycUpgradeStatus(): Either<Pair<CardAccount?, UpgradeStatus?>, ApiError> {
        val walletResponse = safeApiCall { walletAccountRepository.fetchWalletAccount() }
        // A failed wallet fetch leaves nothing to report, so both parts of the pair are null.
        if (walletResponse !is Either.Success) {
            return Either.success(null to null)
        }
        val walletAccount = walletResponse.value

        // Partner card apps never look up the KYC upgrade status.
        val appFlavor = appConfiguration.flavor
        if (appFlavor == AppFlavor.InstacartCard || appFlavor == AppFlavor.UberProCard) {
            return Either.success(walletAccount to null)
        }

        // A null account also fails this check, so it returns with a null status and no KYC call
        // is made.
        if (walletAccount?.walletAccountType != CardTier.PAYCARD) {
            return Either.success(walletAccount to null)
        }

        // The KYC status (no inquiry id) tells the upgrade status. A failed lookup still returns the
        // fetched account, with a null status.
        val upgradeResponse = safeApiCall { cydeVelRepository.getKycStatus(null) }
        if (upgradeResponse !is Either.Success) {
            return Either.success(walletAccount to null)
        }

        // KycState is open, so a state not listed here counts as failed.
        val upgradeStatus = when (upgradeResponse.value.resolveUpgradeStatus()) {
            is NotStarted, is Passed, is StillProcessing, is NeedsAdditionalInfo -> EligibleForUpgrade
            is NeedsReview -> InReview
            is UnderAge, is Unspecified -> Failed
            else -> Failed
        }
        return Either.success(walletAccount to upgradeStatus)
    }
}
