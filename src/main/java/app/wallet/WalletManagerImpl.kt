/*
 * Implements WalletManager by calling WalletManagerApi and turning each raw response into the
 * app's model. Only success values are converted, through Either.map, and an ApiError comes back
 * with its type unchanged. updateControls has nothing to convert. The other three calls copy
 * fields one by one, so a field added to a response or model must also be added to its mapping
 * here.
 */
package app.wallet

import app.model.ApiError
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest
import javax.inject.Inject

/** [WalletManager] over the wallet API's calls ([WalletManagerApi]). */
internal class WalletManagerImpl @Inject constructor(
    private val walletManagerApi: WalletManagerApi,
) : WalletManager {

    /**
     * There is no body to convert, so the API's Either is returned as is.
     */
    override suspend fun updateControls(request: ControlsRequest): Either<Unit, ApiError> =
        walletManagerApi.updateControls(request)

    /**
     * Each response becomes one AtmLimit in the same position, so an empty list gives an empty
     * list.
     */
    override suspend fun getAtmLimits(): Either<List<AtmLimit>, ApiError> =
        walletManagerApi.getAtmLimits().map { limits ->
            limits.map {
                AtmLimit(
                    controlType = it.controlType,
                    type = it.type,
                    value = it.value,
                    calculated = it.calculated,
                    currentMax = it.currentMax,
                    increasedMax = it.increasedMax,
                    increasesLeft = it.increasesLeft,
                    balance = it.balance,
                    balanceResetTime = it.balanceResetTime,
                    increaseExpirationTime = it.increaseExpirationTime,
                )
            }
        }

    override suspend fun getOrganizationSettings(organizationId: String): Either<OrganizationSettings, ApiError> =
        walletManagerApi.getOrganizationSettings(organizationId).map {
            // isCardOrderingRequired is the only field with a fallback: a null from the response
            // becomes false. Every other field is copied as it arrives.
            OrganizationSettings(
                loginURL = it.loginURL,
                portalName = it.portalName,
                hasLogin = it.hasLogin,
                requireFullDirectDeposit = it.requireFullDirectDeposit,
                directDepositFormAutoEmail = it.directDepositFormAutoEmail,
                isCardOrderingRequired = it.isCardOrderingRequired ?: false,
                allowMinorAccounts = it.allowMinorAccounts,
                onboardingIncludeDirectDepositSubmission = it.onboardingIncludeDirectDepositSubmission,
                supportPhone = it.supportPhone,
                supportHelpCenterUrl = it.supportHelpCenterUrl,
                supportHoursOfOperation = it.supportHoursOfOperation,
                showCashFlow = it.showCashFlow,
                preconfiguredDD = it.preconfiguredDD,
                coBrandLogoUrl = it.coBrandLogoUrl,
                periodEarningsForEarnedWages = it.periodEarningsForEarnedWages,
                supportChatEnabled = it.supportChatEnabled,
                instantPay1099AdvanceOrg = it.instantPay1099AdvanceOrg,
                remittanceFileAutoConfirmationEnabled = it.remittanceFileAutoConfirmationEnabled,
                isPaycardEnabled = it.isPaycardEnabled,
                paycardVersion = it.paycardVersion,
            )
        }

    /**
     * The five arguments are passed to the query in the same order. The response's standardUri and
     * additionalDocumentationUri become the KycUris.
     */
    override suspend fun getPersonaUris(
        instantCardUser: Boolean,
        usingLocationLink: Boolean,
        passcodeConfirmed: Boolean,
        redirectUrl: String,
        userToken: String?,
    ): Either<KycUris, ApiError> =
        walletManagerApi.getPersonaUris(instantCardUser, usingLocationLink, passcodeConfirmed, redirectUrl, userToken)
            .map { KycUris(standardUri = it.standardUri, additionalDocumentationUri = it.additionalDocumentationUri) }
}
