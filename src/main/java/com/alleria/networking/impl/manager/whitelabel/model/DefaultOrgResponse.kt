package com.alleria.networking.impl.manager.whitelabel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The organisation a white-label build signs users up to. */
@JsonClass(generateAdapter = true)
data class DefaultOrgResponse(
    @Json(name = "id") val id: Long,
)
