package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An [UnclaimedUserResponse] model of response
 */
@JsonClass(generateAdapter = true)
internal data class UnclaimedUserResponse(
    @Json(name = "user_token") val userToken: String,
    @Json(name = "organization_id") val organizationId: String
)
