/*
 * Describes one marketplace offer: its category from "type" and its link from "url", both
 * required.
 */
package com.alleria.networking.impl.manager.galvemex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import benefits.MarketplaceCategory

@JsonClass(generateAdapter = true)
data class GalveMexOfferItemResponse(

    @Json(name = "type")
    val galveMexOfferType: MarketplaceCategory,

    @Json(name = "url")
    val url: String
)
