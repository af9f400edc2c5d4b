package com.alleria.networking.impl.manager.rewards.model

import app.parcel6.OfferLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A rewards merchant with its current offers; the first offer's link is the merchant's link. */
@JsonClass(generateAdapter = true)
data class RewardsMerchantResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "website") val websiteUrl: String?,
    @Json(name = "logo") val logoUrl: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "offers") val offers: List<MerchantOfferResponse>,
) {
    /** One offer of the merchant; expiration_date is an ISO-8601 instant. */
    @JsonClass(generateAdapter = true)
    data class MerchantOfferResponse(
        @Json(name = "description") val description: String?,
        @Json(name = "discount_percent") val discountPercent: Double?,
        @Json(name = "name") val name: String,
        @Json(name = "type") val link: OfferLink,
        @Json(name = "expiration_date") val expirationDate: String,
    )
}
