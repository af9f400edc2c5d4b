package app.network

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a fixed set of headers to every request. Each value is computed when the request goes out
 * (so a changed locale is picked up); a header whose value is null is left off.
 */
class HeadersInterceptor(
    private val headers: Set<Pair<String, suspend () -> String?>>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        runBlocking {
            headers.forEach { (name, value) ->
                value()?.let { builder.header(name, it) }
            }
        }
        return chain.proceed(builder.build())
    }
}
