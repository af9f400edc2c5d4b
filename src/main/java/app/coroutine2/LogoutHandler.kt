package app.coroutine2

import android.content.Context
import android.content.pm.ShortcutManager
import app.di.AppLocator
import app.diagnostics.loggerTag
import app.errors.logApiError
import app.logging.Logger
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthV2Handler
import app.referral.LogoutRequest
import app.referral.ReferralClient
import app.referral.ReferralLog
import app.referral.RequestPath
import app.referral.RequestQueue
import app.shortcuts.ShortcutRegistry
import app.storage.LocalStorageClearer
import app.support2.SupportErrorLogger
import app.tasks.IndexedTask
import app.tracking.MixpanelApi
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either

class LogoutHandler(
    private val context: Context,
    private val mixpanelAPI: MixpanelApi,
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val cacheWorker: SupportErrorLogger,
    private val clearLocalStorage: LocalStorageClearer,
) : suspend (String?) -> Unit {
    suspend fun logout(refreshToken: String?) {
        // The log_out event is sent only when the user has not opted out.
        if (!mixpanelAPI.hasOptedOut()) {
            mixpanelAPI.track("log_out", null)
        }

        // Queue a logout request on the referral client unless its tracking is disabled
        val referralClient = ReferralClient.forContext(context)
        val referralContext = referralClient.context
        val logoutRequest = LogoutRequest(referralContext, 0)
        logoutRequest.requestContext = referralContext
        val requestQueue = referralClient.requestQueue
        ReferralLog.debug("handleNewRequest $logoutRequest")
        if (ReferralClient.getInstance().tracking.disabled) {
            val message = "Requested operation cannot be completed since tracking is disabled [" +
                RequestPath.describe(logoutRequest.requestPath) + "]"
            ReferralLog.debug(message)
            // With tracking disabled the request fails with -117 and never enters the queue.
            logoutRequest.handleFailure(-117, message)
        } else {
            // Adding and trimming share RequestQueue.LOCK, so the size check sees the same queue
            // as other writers.
            synchronized(RequestQueue.LOCK) {
                ReferralLog.verbose("Queue operation enqueue. Request: $logoutRequest")
                requestQueue.queue.add(logoutRequest)
                // At 25 or more entries, index 1 is dropped and the head and the new request stay,
                // so 25 entries become 24.
                if (requestQueue.size() >= 25) {
                    ReferralLog.verbose("Queue maxed out. Removing index 1.")
                    requestQueue.queue.removeAt(1)
                }
            }
            // Processing starts outside the lock.
            requestQueue.processNext("handleNewRequest")
        }

        cacheWorker.run()

        // A null token skips the server call, but local cleanup below still runs.
        refreshToken?.let { token ->
            val logger = Logger()
            try {
                // A Failure is only logged; neither branch's value is used.
                when (val result = unauthenticatedV2Repository.remoteSource.service.logout(token)) {
                    is Success -> Unit
                    is Failure -> {
                        logApiError(loggerTag(logger), result.value)
                        result.value
                    }
                }
            } catch (exception: Exception) {
                // Failures of the logout call are only logged, never shown
                val errorContent = DialogContent.Error(code = 905)
                val error = UnknownError(exception, 905, errorContent)
                logError(loggerTag(logger), exception)
                Either.failure(error)
            }
        }

        // Submits task index 29 again, here with an empty id instead of a user id.
        AppLocator.get().core.let { core -> core.workers.common.submit(IndexedTask(29, core, "")) }

        // Local clearing runs whether the server logout succeeded, failed or threw.
        clearLocalStorage.clear()
        context.getSystemService(ShortcutManager::class.java).removeAllDynamicShortcuts()
        ShortcutRegistry.getSaver(context).removeAll()
        // Listeners are notified only after both the system and the saved shortcuts are removed.
        for (listener in ShortcutRegistry.getListeners(context)) {
            listener.onShortcutsRemoved()
        }
    }

    override suspend fun invoke(refreshToken: String?) = logout(refreshToken)
}
