/*
 * Combines the wallet status, the Tap and Pay token list and Play services availability into one
 * WalletSummary, fetching the status first and the token list second.
 */
package app.wallet2

import app.messaging.ConversationKitInitializer
import app.wallet2.model.WalletSummary

internal class DigitalWalletSummaryFetcher(
    private val locationGate: ConversationKitInitializer,
    private val getAllDigitalWalletInformation: DigitalWalletStatusFetcher,
    private val tokenLister: WalletTokenLister
) {
    suspend fun getWalletSummary(walletId: String): WalletSummary {
        val walletStatus = getAllDigitalWalletInformation.fetchDigitalWalletStatus(walletId)

        val digitalWalletTokens = tokenLister.fetchTokenList()

        // Availability is checked again here, apart from the check made inside the status fetch.
        return WalletSummary(
            isGooglePayAvailable = locationGate.isPlayServicesAvailable(),
            walletStatus = walletStatus,
            digitalWalletTokens = digitalWalletTokens
        )
    }
}
