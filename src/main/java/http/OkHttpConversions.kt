package http

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Turns a [NetworkRequest] into an OkHttp request and an OkHttp response into a [NetworkResponse]
 * (coroutine.CallFactoryNetworkClient).
 */
object OkHttpConversions {
    /** The OkHttp response as a [NetworkResponse]: status, send/receive times, headers, body source; the response itself as delegate. */
    fun a(response: Response): NetworkResponse = NetworkResponse(
        code = response.code,
        requestMillis = response.sentRequestAtMillis,
        responseMillis = response.receivedResponseAtMillis,
        headers = HeaderSet(response.headers.toMultimap()),
        body = response.body?.source()?.let { SourceResponseBody(it) },
        delegate = response,
    )

    /** The OkHttp request for [request]: url, method, every header value and the body, if any. */
    fun b(request: NetworkRequest): Request {
        val headers = Headers.Builder()
        for ((name, values) in request.headers.values) {
            for (value in values) headers.add(name, value)
        }
        return Request.Builder()
            .url(request.url)
            .headers(headers.build())
            .method(request.method, request.body?.toRequestBody())
            .build()
    }
}
