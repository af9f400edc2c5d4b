/*
 * Describes the JSON shape of an online offer and its merchant, binding each property to a
 * snake_case key with @Json. Moshi adapters are generated for both classes.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel6.DetailsKind

/**
 * Non-null properties without a default must appear in the JSON. terms is the only one that falls
 * back, to an empty string, when its key is missing.
 */
@JsonClass(generateAdapter = true)
data class OnlineOfferResponse(
        @Json(name = "id")
        val id: String,
        @Json(name = "merchant")
        val merchant: OnlineMerchantResponse,
        @Json(name = "expiration_date")
        val expirationDate: String?,
        @Json(name = "type")
        val offerType: String,
        @Json(name = "discount_percent")
        val discountPercent: Double?,
        @Json(name = "discount_flat")
        val discountFlat: Int?,
        @Json(name = "name")
        val name: String,
        @Json(name = "terms")
        val terms: String = "",
        @Json(name = "program_type")
        val programType: DetailsKind
) {
    /**
     * Only name is required here; the other merchant fields accept a missing key or null.
     */
    @JsonClass(generateAdapter = true)
    data class OnlineMerchantResponse(
            @Json(name = "id")
            val merchantId: String?,
            @Json(name = "name")
            val name: String,
            @Json(name = "website")
            val websiteUrl: String?,
            @Json(name = "description")
            val description: String?,
            @Json(name = "logo")
            val logoUrl: String?,
            @Json(name = "category")
            val category: String?,
    )
}
