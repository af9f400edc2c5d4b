/*
 * Logs the user into Zendesk messaging with a JWT held by SessionRepository, or fetches a new one
 * when the value read back is blank. It records the outcome in SupportRepository as the
 * authenticated flag. A failed fetch, or any exception in that path, is reported and clears the
 * JWT through PlatformAdapter. A rejected stored token clears the JWT and runs the whole flow
 * again.
 */
package app.support2

import app.preauth.SupportRepository
import app.preauth.ZendeskTokenRepository
import data.session.SessionRepository
import app.logging.LoggerTagDelegate
import app.platform.PlatformAdapter
import app.logging.logDefault
import zendesk.android.Zendesk
import zendesk.android.ZendeskResult.Success as DetailsAction
import zendesk.android.ZendeskResult.Failure as ExceptionAction
import app.ui3.ErrorReporter
import app.model.Failure
import app.model.Success
import com.alleria.models.api.support.SupportPreferences

class SupportSubmitter(
    private val zendeskTokenRepository: ZendeskTokenRepository,
    private val supportRepository: SupportRepository,
    private val encryptedPreferencesManager: SessionRepository,
    private val errorHandler: PlatformAdapter,
) {
    private val logger by LoggerTagDelegate()

    suspend fun submitSupportRequest() {
        // A blank value leads to fetching a new token. A non-blank one goes straight to the Zendesk
        // login.
        val jwtToken = encryptedPreferencesManager.createSession("ZENDESK_JWT", "")
        if (jwtToken.isBlank()) {
            try {
                when (val response = zendeskTokenRepository.zendeskTokenManager.fetchToken()) {
                    is Success -> {
                        val newToken: String = response.value
                        when (val action = Zendesk.instance.loginUser(newToken)) {
                            is DetailsAction -> {
                                // The new token is stored only after Zendesk accepts it. A
                                // rejected token is never saved, and support is disabled instead.
                                encryptedPreferencesManager.refreshSession("ZENDESK_JWT", newToken)
                                supportRepository.saveSupportData(SupportPreferencesUpdater.enabledUpdate)
                            }
                            is ExceptionAction -> {
                                logger.logDefault(action.error)
                                supportRepository.saveSupportData(SupportPreferencesUpdater.disabledUpdate)
                            }
                        }
                    }
                    is Failure -> {
                        ErrorReporter.reportError(logger, response.value)
                        // A failed fetch leaves the support preferences unchanged, and only the
                        // JWT is cleared.
                        errorHandler.clearJwt()
                    }
                }
            } catch (e: Exception) {
                // An exception thrown while fetching, logging in or saving in this branch ends
                // here. It is logged and the JWT is cleared, and the exception is not rethrown.
                logger.logDefault(e)
                errorHandler.clearJwt()
            }
        } else {
            // Nothing in this branch catches exceptions, so any thrown while logging in or saving
            // propagate to the caller.
            when (val action = Zendesk.instance.loginUser(jwtToken)) {
                is DetailsAction -> {
                    // The stored token is not written again, because it is already the value that
                    // was read.
                    supportRepository.saveSupportData { SupportPreferences(isUserZendeskAuthenticated = true) }
                }
                is ExceptionAction -> {
                    logger.logDefault(action.error)
                    // The retry takes the fetch branch only when clearJwt leaves the stored value
                    // blank. Otherwise it tries to log in again with the same stored token.
                    errorHandler.clearJwt()
                    // Retry once the stored state has been reset.
                    submitSupportRequest()
                }
            }
        }
    }
}
