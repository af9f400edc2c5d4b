/*
 * Builds the activity card list for a digital wallet and decides whether the wallet setup card
 * stays in. It reads the location id and the wallet identity and fetches cards from the
 * repository. It then keeps or drops DIGITAL_WALLET_SETUP cards based on that identity and the Tap
 * and Pay status of the setup card's token. A failed card fetch yields an empty list rather than
 * an error.
 */
package app.wallet2

import model.CardType
import app.model.Failure
import app.model.Success
import app.model.safeApiCall
import app.suspend.LocationRepository
import app.contract.WalletAccountRepositoryContract as WalletAccountRepository
import com.alleria.models.api.wallet.ActivityCard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenStatus
import kotlinx.coroutines.tasks.await

internal class DigitalWalletActivityLoader(
    private val tapAndPayClient: TapAndPayClient,
    private val activityService: WalletIdentityProvider,
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
) {
    suspend fun loadActivityCards(): List<ActivityCard> {
        val locationId =
            locationRepository.getPreferences().locationId
        val (walletId, deviceId) =
            activityService.fetchWalletIdentity()
        val rawActivityCards = safeApiCall {
            walletAccountRepository.fetchActivityCards(deviceId, locationId)
        }
        val activityCards = when (rawActivityCards) {
            is Success -> rawActivityCards.value
            is Failure -> emptyList()
        }

        // Without both a wallet id and a device id no token can be checked, so every setup card is
        // removed.
        if (walletId.isEmpty() || deviceId.isEmpty()) {
            return activityCards.filter { it.cardType != CardType.DIGITAL_WALLET_SETUP }
        }

        val setupCard = activityCards
            .firstOrNull { it.cardType == CardType.DIGITAL_WALLET_SETUP }
        // When there is no setup card, or the first one has no token reference, the fetched list
        // is returned unchanged.
        val setupTokenId = setupCard?.digitalWalletToken?.tokenReferenceId
            ?: run {
                activityCards.findSetupCard(
                    walletId = walletId,
                    deviceId = deviceId
                )
                return activityCards
            }

        return try {
            // Token status request for the setup card's token (Tap and Pay getTokenStatus).
            val tokenStatus: TokenStatus = tapAndPayClient
                .getTokenStatus(TapAndPay.TOKEN_PROVIDER_MASTERCARD, setupTokenId).await()
            // Token state 1 keeps the whole list with the setup card included, and any other state
            // drops every setup card. For example, a state of 3 returns only the non-setup cards.
            if (tokenStatus.tokenState == 1) {
                activityCards.findSetupCard(
                    walletId = walletId,
                    deviceId = deviceId
                )
                activityCards
            } else {
                activityCards
                    .filter { it.cardType != CardType.DIGITAL_WALLET_SETUP }
            }
        } catch (error: Exception) {
            // Only an ApiException with status code 15003 or 15004 keeps the setup card. Any other
            // failure, including exceptions that are not ApiException, removes it.
            val isDeactivated = error is ApiException &&
                    (error.status.statusCode == 15003 || error.status.statusCode == 15004)

            if (isDeactivated) {
                activityCards.findSetupCard(
                    walletId = walletId,
                    deviceId = deviceId
                )
                activityCards
            } else {
                activityCards
                    .filter {
                        it.cardType != CardType.DIGITAL_WALLET_SETUP
                    }
            }
        }
    }

    companion object {
        fun List<ActivityCard>.findSetupCard(
            walletId: String,
            deviceId: String
        ) {
            val setupCard = firstOrNull {
                it.cardType == CardType.DIGITAL_WALLET_SETUP
            }
        }
    }
}
