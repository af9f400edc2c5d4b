/*
 * Keeps the auth token as a Deferred and derives the user id from its JWT subject. Construction
 * creates a lazy read of the stored token and launches an I/O job that awaits it and caches the
 * subject. updateToken saves a new token and swaps in an already completed Deferred, with
 * loginInProgress dropping overlapping calls. sendCode runs LogoutRedirect on the I/O dispatcher.
 */
package auth

import android.content.Context
import app.coroutine2.LogoutHandler
import app.coroutine2.UserIdentifier
import app.logging.LoggerTagDelegate
import app.logging.logError
import app.launch.AppLaunchNavigator
import app.signup.send.JwtHandler
import app.signup.send.SendCodeDefaults
import auth.jwt.JwtDecoder
import data.session.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class SessionManager2 internal constructor(
    val context: Context,
    val appLaunchNavigator: AppLaunchNavigator,
    val encryptedPreferences: SessionRepository,
    val preferences: SessionRepository,
    internal val loginSetup: UserIdentifier,
    val logoutCleanup: LogoutHandler,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val jwtHandler: JwtHandler,
) : SendCodeDefaults, AuthHandler {
    /**
     * Set under the monitor in updateToken, so a second call made while it is true returns at once
     * without saving its token.
     */
    @Volatile
    var loginInProgress: Boolean = false

    /**
     * Holds the subject of the current token and is filled by the eager loader and by updateToken;
     * while it is null, getUserId decodes the token itself.
     */
    var cachedUserId: String? = null

    private val logger by LoggerTagDelegate()

    // Stored auth token, read lazily on the first await
    override var sessionState: Deferred<String>

    init {
        sessionState = GlobalScope.async(ioDispatcher, start = CoroutineStart.LAZY) {
            SessionTokenLoader(this@SessionManager2, 1).load() as String
        }
        // This job's await starts the lazy Deferred above, so the stored token is read right away
        // rather than on first use.
        val sessionState = CoroutineScope(ioDispatcher)
        sessionState.launch {
            SessionTokenLoader(this@SessionManager2, 0).load()
        }
    }

    override val userId: String
        get() = getUserId()

    override suspend fun isLoggedIn(): Boolean {
        return sessionState.await().isNotBlank() && getUserId().isNotBlank()
    }

    // The userId property's getter takes the JVM name getUserId; this function keeps its Kotlin name.
    @JvmName("loadUserId")
    fun getUserId(): String {
        // Until the subject is cached, this blocks the calling thread while the token loads and
        // returns an empty string when the token has no subject.
        return cachedUserId ?: runBlocking(EmptyCoroutineContext) {
            sessionState.await().let { token -> (jwtHandler as JwtDecoder).extractSubject(token) }.orEmpty()
        }
    }

    /**
     * Saves the token first, then reports its subject to loginSetup; a token without a subject is
     * logged and thrown.
     */
    override suspend fun requireUserId(token: String): String {
        updateToken(token)
        val userId = (jwtHandler as JwtDecoder).extractSubject(token)
        return if (userId != null) {
            loginSetup.identifyUser(userId)
            userId
        } else {
            val e = IllegalStateException("Token does not contain a user ID")
            logger.logError(e)
            throw e
        }
    }

    override suspend fun updateToken(newToken: String) {
        synchronized(this) {
            if (loginInProgress) return
            loginInProgress = true
        }
        try {
            // A token equal to the current one is neither saved nor decoded; for example, a
            // repeated updateToken("") after a logout returns here.
            if (sessionState.await() == newToken) {
                loginInProgress = false
                return
            }
            cachedUserId = (jwtHandler as JwtDecoder).extractSubject(newToken)
            encryptedPreferences.refreshSession("auth_token_key", newToken)
            sessionState = withContext(ioDispatcher) {
                async {
                    newToken
                }
            }
        } finally {
            loginInProgress = false
        }
    }

    override suspend fun sendCode(message: String?, isError: Boolean, showDialog: Boolean) {
        withContext(ioDispatcher) {
            LogoutRedirect(isError, this@SessionManager2, showDialog, message).execute()
        }
    }
}
