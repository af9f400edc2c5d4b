package app.network

import fingerprint.DeviceFingerprintHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to add the "Ext-Session" header to HTTP requests.
 * If the session token is not available, it fetches it before proceeding.
 *
 * @property deviceFingerprintHandler Manages device fingerprint and session token retrieval.
 */
internal class DeviceSessionInterceptor(private val deviceFingerprintHandler: DeviceFingerprintHandler) : Interceptor {

    /**
     * Intercepts the request and adds the "Ext-Session" header if available.
     *
     * @param chain Represents the interceptor chain for proceeding with the request.
     * @return The HTTP response after appending the session token.
     */
    override fun intercept(
        chain: Interceptor.Chain,
    ): Response = chain.proceed(
        request = chain.request().run {
            // Fetch the session token synchronously if it is missing
            if (deviceFingerprintHandler.sessionId == null) runBlocking { deviceFingerprintHandler.fetchSessionToken() }

            // The session id is read again after the fetch. If it is still null, the request goes
            // out without Ext-Session instead of failing.
            val sessionToken = deviceFingerprintHandler.sessionId
            // The fetch blocks the OkHttp thread, but only while no session id is held.
            newBuilder().apply {
                if (sessionToken != null) {
                    header(
                        name = "Ext-Session",
                        value = sessionToken,
                    )
                }
            }.build()
        },
    )
}
