package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Error body of a failed SSO validation; the message is shown to the user when present. */
@JsonClass(generateAdapter = true)
data class SsoErrorResponse(
    @Json(name = "message")
    val message: String?,
)
