package app.network

import app.config.AppConfiguration
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds a custom "App-ID" header to HTTP requests.
 *
 * @property appConfiguration Provides configuration details including the app ID.
 */
internal class AppIdInterceptor(private val appConfiguration: AppConfiguration) : Interceptor {

    /**
     * Adds the "App-ID" header to the outgoing request.
     *
     * @param chain The interceptor chain to process the request.
     * @return A processed [Response] with the "App-ID" header added.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        request = chain.request().newBuilder().apply {
            // header() replaces any App-ID already set on the request, so each request carries
            // exactly one value.
            header(
                name = "App-ID",
                value = appConfiguration.brand.appId,
            )
        }.build(),
    )
}
