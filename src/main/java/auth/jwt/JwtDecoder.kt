/*
 * Reads the claims of a three-segment token by Base64-decoding the middle segment and parsing it
 * with Moshi into a JwtPayload; extractSubject builds on decodePayload and returns only its sub
 * field. Any decoding or JSON failure is caught, logged at debug level and turned into null.
 */
package auth.jwt

import app.signup.send.JwtHandler
import com.alleria.auth.impl.jwtHandler.JwtPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Base64
import logging.BranchLogger
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate

class JwtDecoder(
    moshi: Moshi
) : JwtHandler {
    private val adapter: JsonAdapter<JwtPayload> = moshi.adapter(JwtPayload::class.java)
    private val logger: BranchLogger by LoggerTagDelegate()

    init {
        // Touches the logger registry so it is loaded
        LoggerRegistry.loggers
    }

    override fun decodePayload(token: String): JwtPayload? {
        return try {
            // Example: "a.b.c" gives three parts, but "a.b" or "a.b.c.d" returns null at once
            // without logging.
            val parts = token.split(".").takeIf { it.size == 3 }
            if (parts == null) return null

            val payload = parts[1]
            val decodedPayload = Base64.getDecoder().decode(payload)
            adapter.fromJson(String(decodedPayload, Charsets.UTF_8))
        } catch (e: Exception) {
            logger.logDebug("Error extracting payload from JWT: ${e.message}", null)
            null
        }
    }

    override fun extractSubject(token: String): String? {
        val payload = decodePayload(token)
        // Null when the token cannot be decoded or the payload has no sub.
        return payload?.sub
    }
}
