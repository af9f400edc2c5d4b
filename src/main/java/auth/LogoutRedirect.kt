/*
 * Logs the user out and can relaunch the app. A normal logout awaits the stored token and passes
 * it to the logout handler, while an error logout passes null. The token is then set to an empty
 * string and both repositories fetch their config again. If a dialog is wanted, an error intent or
 * a plain launch intent is built and started.
 */
package auth

import com.alleria.uberprocard.R
import kotlinx.coroutines.withContext

class LogoutRedirect(
    private val isError: Boolean,
    private val sessionManager: SessionManager2,
    private val showDialog: Boolean,
    private val message: String?,
) {
    suspend fun execute() {
        val token = if (isError) null
        else sessionManager.sessionState.await()
        sessionManager.logoutCleanup.logout(token)
        sessionManager.updateToken("")
        sessionManager.encryptedPreferences.fetchConfig()
        sessionManager.preferences.fetchConfig()
        if (showDialog) {
            val intent = if (isError)
                // The server's message, when there is one, replaces the generic text.
                sessionManager.appLaunchNavigator.createErrorIntent(
                    sessionManager.context,
                    sessionManager.context.getString(
                        R.string.error_notification_title
                    ),
                    message ?: sessionManager.context.getString(
                        R.string.error_notification_message,
                        sessionManager.context.getString(R.string.login)
                    )
                )
            else
                sessionManager.appLaunchNavigator.createIntent(sessionManager.context)
            // sendCode runs execute on the I/O dispatcher, so starting the activity switches to
            // the main dispatcher.
            withContext(
                sessionManager.mainDispatcher
            ) {
                sessionManager.context.startActivity(intent)
            }
        }
    }
}
