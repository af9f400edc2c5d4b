/*
 * Reads the active wallet id and the stable hardware id from the Tap and Pay client and returns
 * them as a pair. Without Play services, it returns two empty strings without calling the client.
 * Otherwise, exceptions are logged instead of thrown and leave the affected ids empty. Any empty
 * id then triggers a missing-id report.
 */
package app.wallet2

import app.bootstrap.BranchBuildConfig
import app.messaging.ConversationKitInitializer
import com.google.android.gms.tapandpay.TapAndPayClient
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import com.alleria.tapandpay.impl.TapAndPayIdMissingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Implementation of GetWalletIdAndStableHardwareId that fetches wallet identity from Google Pay.
 */
public class WalletIdentityProvider(
    private val tapAndPayClient: TapAndPayClient,
    private val walletRepository: ConversationKitInitializer,
    private val buildConfig: BranchBuildConfig,
) : GetWalletIdAndStableHardwareId {
    private val logger: BranchLogger by LoggerTagDelegate()

    /**
     * The first value is the wallet id and the second the hardware id. An empty string marks an id
     * that could not be read.
     */
    override suspend fun fetchWalletIdentity(): Pair<String, String> {
        if (!walletRepository.isPlayServicesAvailable()) {
            return Pair("", "")
        }
        var walletId = ""
        var stableHardwareId = ""
        
        // Both calls share one try, so if the wallet-id call fails, the hardware id is never
        // requested and both stay empty.
        try {
            val activeWalletIdTask = tapAndPayClient.getActiveWalletId()
            walletId = activeWalletIdTask.await()

            val stableHardwareIdTask = tapAndPayClient.getStableHardwareId()
            stableHardwareId = stableHardwareIdTask.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the broad catch below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            logger.logException(e, null)
        }
        // This check also runs after a logged exception, so one failure yields two log entries.
        if (walletId.isEmpty() || stableHardwareId.isEmpty()) {
            logger.logException(
                TapAndPayIdMissingException(
                "walletId missing: ${walletId.isEmpty()}, stableHardwareId missing: ${stableHardwareId.isEmpty()}",
            ), null)
        }
        return Pair(walletId, stableHardwareId)
    }
}
