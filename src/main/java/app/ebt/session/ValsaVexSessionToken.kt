/*
 * Pairs a session token string with the moment it expires.
 */
package app.ebt.session

import java.time.ZonedDateTime

data class ValsaVexSessionToken(
    val token: String,
    val expirationDate: ZonedDateTime,
)
