package app.network

import app.security.device.DeviceIdProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Interceptor responsible for adding a "Device-ID" header to outgoing HTTP requests.
 *
 * @property getEncryptedDeviceId Provides the device identifier used in requests.
 */
internal class DeviceIdInterceptor(
    private val getEncryptedDeviceId: DeviceIdProvider,
) : Interceptor {

    /**
     * Intercepts HTTP requests and adds the "Device-ID" header.
     *
     * @param chain The interceptor chain for request handling.
     * @return The HTTP response after modifying the request.
     */
    override fun intercept(
        chain: Interceptor.Chain,
    ): Response = chain.proceed(
        request = chain.request().run {
            // runBlocking with an empty context runs the suspend provider on this OkHttp thread
            // and blocks it on every request.
            val deviceId = runBlocking(EmptyCoroutineContext) { getEncryptedDeviceId() }
            newBuilder().apply {
                // header() replaces any Device-ID already on the request.
                header(
                    name = "Device-ID",
                    value = deviceId,
                )
            }.build()
        },
    )
}
