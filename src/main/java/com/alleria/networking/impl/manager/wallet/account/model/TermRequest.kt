package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A term the user accepts, sent by its name and version. */
@JsonClass(generateAdapter = true)
data class TermRequest(
    @Json(name = "name") val name: String,
    @Json(name = "version") val version: String,
)
