package devicefingerprint

import android.content.Context
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import io.seon.androidsdk.service.Seon
import io.seon.androidsdk.service.SeonBuilder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import session.SessionIdHandler

/**
 * Keeps the device-fingerprint session token that requests carry in the "Ext-Session" header.
 * The token is computed by the SEON client for the current foreground session ([config]) and
 * cached until AppLifecycleTracker drops it on the next move to the foreground.
 */
class DeviceFingerprintStore(
    val context: Context,
    val config: SessionIdHandler,
) {
    val logger: Logger2 by LoggerTagDelegate()

    /** The last computed token; null until computed and after it is dropped. */
    var cache: String? = null

    /** The SEON client of the current foreground session; set by AppLifecycleTracker. */
    var client: Seon? = null

    val sessionId: String?
        get() = cache

    /** Computes a token with the current client (built for [config]'s session when none is set). */
    suspend fun fetchSessionToken() {
        val seon = client ?: SeonBuilder()
            .withContext(context)
            .withSessionId(config.sessionId)
            .build()
            .also { client = it }
        cache = suspendCoroutine { continuation ->
            seon.getFingerprintBase64 { fingerprint -> continuation.resume(fingerprint) }
        }
    }
}
