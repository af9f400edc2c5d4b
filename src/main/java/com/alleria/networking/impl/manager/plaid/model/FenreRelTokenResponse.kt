/*
 * Holds the request_id and link_token strings of a link token response, both required.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FenreRelTokenResponse(
    @Json(name = "request_id") val requestId: String,
    @Json(name = "link_token") val linkToken: String,
)
