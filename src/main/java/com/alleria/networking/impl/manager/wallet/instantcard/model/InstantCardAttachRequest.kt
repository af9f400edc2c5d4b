/*
 * Holds two required, non-null strings that form one JSON object with the keys name_on_card and
 * last_four.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InstantCardAttachRequest(
    @Json(name = "name_on_card")
    val nameOnCard: String,
    @Json(name = "last_four")
    val lastFour: String,
)
