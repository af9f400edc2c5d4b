/*
 * Lists the device's Tap and Pay tokens and turns any failure into a logged error and an empty
 * list.
 */
package app.wallet2

import app.logging.LoggerTagDelegate
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenInfo
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

internal class WalletTokenLister(
    private val tapAndPayClient: TapAndPayClient
) {
    private val logger by LoggerTagDelegate()

    suspend fun fetchTokenList(): List<TokenInfo> {
        return try {
            tapAndPayClient.listTokens().await()
        } catch (error: Exception) {
            // Lets cancellation propagate instead of logging it and returning an empty list.
            currentCoroutineContext().ensureActive()
            logger.logWithThrowable(error.message, null, error)
            emptyList()
        }
    }
}
