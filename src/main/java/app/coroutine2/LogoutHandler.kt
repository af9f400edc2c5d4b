package app.coroutine2

import android.content.Context
import apicall.resolveCallLogger as loggerTag
import util.logApiError
import app.logging.Logger
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthV2Handler
import io.branch.referral.Branch as ReferralClient
import androidx.core.content.pm.ShortcutManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.storage.LocalStorageClearer
import app.support2.SupportErrorLogger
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

        // Queue a logout request on the referral client (Branch) unless its tracking is disabled;
        // then the request fails with -117 and never enters the queue. A full queue (25 entries)
        // drops its second entry first.
        ReferralClient.getAutoInstance(context).logout()

        cacheWorker.collectAndLogErrors()

        // A null token skips the server call, but local cleanup below still runs.
        refreshToken?.let { token ->
            val logger = Logger()
            try {
                // A Failure is only logged; neither branch's value is used.
                when (val result = unauthenticatedV2Repository.logout(token)) {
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

        // The crash reports stop carrying the user id (set again, empty, on the crash reporter's
        // worker).
        FirebaseCrashlytics.getInstance().setUserId("")

        // Local clearing runs whether the server logout succeeded, failed or threw.
        clearLocalStorage.clear()
        // The system's dynamic shortcuts, the saved ones and the shortcut listeners are all cleared.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    override suspend fun invoke(refreshToken: String?) = logout(refreshToken)
}
