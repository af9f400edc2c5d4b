package app.network

import android.os.LocaleList
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that adds an `Accept-Language` header to HTTP requests.
 * This header informs the server about the user's preferred languages and their priority (`q` value).
 */
internal class AcceptLanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Build the request with an additional "Accept-Language" header.
        val request = chain.request().newBuilder().apply {
            // The adjusted default list puts the default locale first, so it gets the highest q
            // value.
            val localeList: LocaleList = LocaleList.getAdjustedDefault()
            // header() replaces any existing Accept-Language value instead of adding a second one.
            header(
                "Accept-Language",
                (0 until localeList.size().coerceAtMost(NETWORK_LANGUAGE_MAX_SIZE))
                    .mapNotNull { localeList[it] } // Get available locales
                    .mapIndexed { index, locale ->
                        // Assign a quality value based on the language order.
                        val quality: Float = (1.0f - (index * BASE_WEIGHT)).coerceAtLeast(0f)
                        "${locale.toLanguageTag()};q=$quality"
                    }
                    .joinToString(", ")
            )
        }.build()
        return chain.proceed(request)
    }

    private companion object {
        const val NETWORK_LANGUAGE_MAX_SIZE: Int = 6
        const val BASE_WEIGHT: Float = 0.1f
    }
}
