package auth

import kotlinx.coroutines.Deferred

/**
 * The signed-in session: the stored auth token, the user it belongs to, and ending the session
 * (sendCode logs the user out, optionally with an error dialog).
 */
interface AuthHandler {
    /** The stored auth token; blank when signed out. */
    val sessionState: Deferred<String>

    /** The id of the signed-in user; blank when signed out. */
    val userId: String

    suspend fun isLoggedIn(): Boolean

    /** Stores [token] and returns the user id it carries; throws when it carries none. */
    suspend fun requireUserId(token: String): String

    /** Replaces the stored auth token with [newToken]. */
    suspend fun updateToken(newToken: String)

    /**
     * Ends the session: logs out, clears the stored token and preferences and, with [showDialog],
     * opens the launch screen (with [message] on an error dialog when [isError]).
     */
    suspend fun sendCode(message: String? = null, isError: Boolean = true, showDialog: Boolean = true)
}
