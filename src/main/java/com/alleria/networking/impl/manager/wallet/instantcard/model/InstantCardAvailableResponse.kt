/*
 * Holds a single required boolean read from the JSON key available.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InstantCardAvailableResponse(
    @Json(name = "available")
    val available: Boolean,
)
