package app.network.response

import app.model.ApiError

/**
 * The error side of a call whose success body is a [T]: the error read from the body and, where
 * the server sent one, the data that came with it.
 */
data class ErrorBody<T>(
    val error: ApiError,
    val data: T?,
)
