package com.alleria.networking.impl.manager.zendesk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The JWT that signs the user in to Zendesk messaging. */
@JsonClass(generateAdapter = true)
data class ZendeskTokenResponse(
    @Json(name = "token") val token: String,
)
