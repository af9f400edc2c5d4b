package http

/**
 * An HTTP request for coroutine.CallFactoryNetworkClient: the url, the method, the headers (each name with its
 * values) and an optional body.
 */
data class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val headers: HeaderSet = HeaderSet.DEFAULT,
    val body: okio.ByteString? = null,
)
