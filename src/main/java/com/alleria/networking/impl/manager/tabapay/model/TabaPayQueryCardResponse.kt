/*
 * Models the Query Card response: a required card object whose pull and push entries each carry
 * one required enabled flag.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response from Query Card endpoint.
 */
@JsonClass(generateAdapter = true)
data class TabaPayQueryCardResponse(
    @Json(name = "card") val card: Card,
) {
    /**
     * Both pull and push must be present; neither is nullable or defaulted.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "pull") val pull: Pull,
        @Json(name = "push") val push: Push,
    ) {
        @JsonClass(generateAdapter = true)
        data class Pull(
            @Json(name = "enabled") val enabled: Boolean,
        )

        @JsonClass(generateAdapter = true)
        data class Push(
            @Json(name = "enabled") val enabled: Boolean,
        )
    }
}
