package app.signup.send

import com.alleria.auth.impl.jwtHandler.JwtPayload

/**
 * Reads the claims of a signed-in user's JWT.
 */
interface JwtHandler {
    /** The token's payload (subject, expiry, ...), or null when the token can't be read. */
    fun decodePayload(token: String): JwtPayload?

    /** The token's subject (the user id), or null when the token can't be read or has none. */
    fun extractSubject(token: String): String?
}
