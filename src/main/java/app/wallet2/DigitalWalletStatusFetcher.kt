/*
 * Works out whether the user's digital wallet token is active. It returns UNAVAILABLE when Play
 * services are missing or no token can be found. Otherwise it asks Tap and Pay for the status of
 * the first token the repository returns and wraps the answer with the current wallet and device
 * ids.
 */
package app.wallet2

import app.messaging.ConversationKitInitializer
import app.model.Failure
import app.model.Success
import app.model.safeApiCall
import app.contract.WalletAccountRepositoryContract as WalletAccountRepository
import app.wallet2.model.WalletStatus
import app.wallet2.model.WalletStatusDefaults
import app.wallet2.model.WalletStatusResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenStatus
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

internal class DigitalWalletStatusFetcher(
    private val tapAndPayClient: TapAndPayClient,
    private val activityService: WalletIdentityProvider,
    private val locationGate: ConversationKitInitializer,
    private val walletAccountRepository: WalletAccountRepository,
) {
    suspend fun fetchDigitalWalletStatus(walletId: String): WalletStatus {
        if (!locationGate.isPlayServicesAvailable()) {
            return WalletStatusDefaults.UNAVAILABLE
        }

        // The result carries this freshly fetched wallet id, while the repository lookup below
        // still uses the walletId argument.
        val (updatedWalletId, deviceId) =
            activityService.fetchWalletIdentity()

        val rawTokenResult = safeApiCall {
            walletAccountRepository.fetchDigitalWalletTokens(walletId, deviceId)
        }
        // A failed call, an empty token list and a token without a reference id all end in
        // UNAVAILABLE.
        val tokenId = when (rawTokenResult) {
            is Success -> rawTokenResult.value.firstOrNull()?.tokenReferenceId
            is Failure -> null
        } ?: return WalletStatusDefaults.UNAVAILABLE

        return try {
            // Token status request for the wallet token (Tap and Pay getTokenStatus).
            val tokenStatus: TokenStatus = tapAndPayClient
                .getTokenStatus(TapAndPay.TOKEN_PROVIDER_MASTERCARD, tokenId).await()
            // States 4 and 5 count as active. Every other state counts as inactive.
            val isActive = tokenStatus.tokenState
                .let { it == 5 || it == 4 }
            WalletStatusResult(
                walletId = updatedWalletId,
                deviceId = deviceId,
                isActive = isActive
            )
        } catch (error: Exception) {
            // Rethrows if the coroutine was cancelled, because the catch also traps
            // CancellationException and would otherwise turn cancellation into a status.
            currentCoroutineContext().ensureActive()
            // An ApiException still yields a result, marked active only for status codes 15003 or
            // 15004 and inactive for any other code.
            if (error is ApiException) {
                return WalletStatusResult(
                    walletId = updatedWalletId,
                    deviceId = deviceId,
                    isActive = error.status.statusCode == 15003 || error.status.statusCode == 15004
                )
            }
            WalletStatusDefaults.UNAVAILABLE
        }
    }
}
