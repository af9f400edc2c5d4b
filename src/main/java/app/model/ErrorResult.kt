package app.model

import retrofit2.Response

/**
 * A failed call, delivered as a response body so that the call adapter can turn it into
 * Either.Failure: the error to report, the error metadata where known and the raw response of an
 * HTTP error (null when the request never got one).
 */
data class ErrorResult(
    val error: ApiError,
    val metadata: Metadata?,
    val response: Response<*>?,
)
