/*
 * ApiResult pairing an untyped, nullable payload with its metadata response.
 */
package network.response

import com.alleria.networking.impl.response.model.MetadataResponse

data class ResponseWithMeta(val data: Any?, val metadataResponse: MetadataResponse) : ApiResult
