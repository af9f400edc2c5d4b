package auth

import auth.jwt.JwtDecoder

// Type 0 caches the user id of the stored token; any other type reads the stored token.
class SessionTokenLoader(
    private val sessionManager: SessionManager2,
    private val type: Int,
) {
    /**
     * Type 0 returns Unit, so only other types may be cast to String by callers.
     */
    suspend fun load() = when (type) {
        0 -> {
            val value = sessionManager.sessionState.await()
            sessionManager.cachedUserId =
                (sessionManager.jwtHandler as JwtDecoder).extractSubject(value)
        }
        else ->
            sessionManager.encryptedPreferences.createSession("auth_token_key", "")
    }
}
