/*
 * Holds the "meta" block of a response; every field is optional and may be missing from the JSON.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataResponse(
    @Json(name = "code") val responseCode: Int? = null,
    @Json(name = "errorTitle") val errorTitle: String? = null,
    @Json(name = "errorDetail") val errorDetail: String? = null,
    @Json(name = "phoneLastFour") val phoneLastFour: String? = null
) {

    /**
     * A missing or null "code" maps to 500, e.g. {"errorTitle":"x"} gives statusCode 500.
     */
    val statusCode: Int = responseCode ?: 500
}
