/*
 * Holds a response's status code, two timestamps, headers, optional body and an untyped delegate.
 */
package http

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: HeaderSet,
    val body: SourceResponseBody?,
    val delegate: Any?,
)
