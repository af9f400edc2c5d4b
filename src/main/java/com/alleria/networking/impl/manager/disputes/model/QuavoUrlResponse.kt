/*
 * Holds the single required "url" string from a JSON response.
 */
package com.alleria.networking.impl.manager.disputes.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuavoUrlResponse(
    @Json(name = "url")
    val url: String
)
