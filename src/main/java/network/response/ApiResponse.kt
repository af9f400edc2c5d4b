package network.response

import com.alleria.networking.impl.response.model.MetadataResponse

/**
 * A response body in the API's envelope: {"data": ..., "meta": ...}, read by the generic response
 * adapters. Either part may be missing.
 */
sealed interface ApiResponse<out T>

/** Any envelope, whatever its data type. */
typealias ApiResult = ApiResponse<Any?>

/** An envelope with data but no metadata (or a bare body read as the data). */
data class DataResponse<out T>(val data: T) : ApiResponse<T>

/** An envelope with metadata only. */
data class MetaResponse(val metadataResponse: MetadataResponse) : ApiResponse<Nothing>

/** An envelope with neither data nor metadata. */
data object EmptyResponse : ApiResponse<Nothing>
