/*
 * Holds one in-store offer as read from JSON, with its merchant and any stacked offers nested
 * inside. Each property is tied to a snake_case JSON key by its @Json name. id, merchant, type and
 * programType must be present and non-null, while every other top-level field may be null.
 * formatDiscountText turns the discount fields into a single label, choosing which field to use
 * from mapDisplay.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.PercentFormatter
import app.parcel6.DetailsKind
import offers.MapDisplay
import app.parcel6.OfferCategory
import app.parcel6.OfferLink
import formatting.CardFormatter

@JsonClass(generateAdapter = true)
data class InStoreOfferResponse(
    @Json(name = "id") val id: String,
    @Json(name = "merchant") val merchant: InStoreMerchantResponse,
    @Json(name = "type") val type: OfferLink,
    @Json(name = "map_display") val mapDisplay: MapDisplay?,
    @Json(name = "detail_show_full_price") val detailShowFullPrice: Boolean?,
    @Json(name = "expiration_date") val expirationDate: String?,
    @Json(name = "full_price") val price: Int?,
    @Json(name = "discount_price") val discountPrice: Int?,
    @Json(name = "discount_percent") val discountPercent: Double?,
    @Json(name = "discount_flat") val discountFlat: Int?,
    @Json(name = "discount_applied_to") val discountAppliedTo: String?,
    @Json(name = "terms") val terms: String?,
    @Json(name = "program_type") val programType: DetailsKind,
    @Json(name = "mc_easy_savings") val mcEasySavings: Boolean?,
    @Json(name = "stacked_offers") val stackedOffers: List<StackedOfferResponse>?,
) {

    /**
     * Merchant details nested under "merchant". name and location are required, while merchantId
     * and description default to null, so a merchant object without those keys still builds.
     */
    @JsonClass(generateAdapter = true)
    data class InStoreMerchantResponse(
        @Json(name = "id") val merchantId: String? = null,
        @Json(name = "name") val name: String,
        @Json(name = "website") val websiteUrl: String?,
        @Json(name = "description") val description: String? = null,
        @Json(name = "logo") val logoUrl: String?,
        @Json(name = "category") val category: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "location") val location: RewardsLocationResponse,
        @Json(name = "operating_hours") val operatingHours: RewardsOperatingHoursResponse?,
        @Json(name = "industry") val industryType: OfferCategory?,
    )

    /**
     * Each stacked offer must carry both mc_easy_savings and discount_percent as non-null values,
     * and only terms may be null.
     */
    @JsonClass(generateAdapter = true)
    data class StackedOfferResponse(
        @Json(name = "mc_easy_savings") val mcEasySavings: Boolean,
        @Json(name = "discount_percent") val discountPercent: Double,
        @Json(name = "terms") val terms: String?,
    )

    // Builds the discount label for this offer according to how it is shown on the map.
    fun formatDiscountText(): String? {
        /**
         * Only PRICE, FLAT and PERCENT produce a label. A null mapDisplay, or any other value,
         * falls to else and yields null.
         */
        return when (mapDisplay) {
            MapDisplay.PRICE -> when {
                // A discount price takes priority over the full price. For example, discountPrice
                // 799 with price 999 passes 799 to the formatter.
                discountPrice != null -> CardFormatter.formatPrice(discountPrice)
                else -> {
                    // The full price is used only when detailShowFullPrice is exactly true. A null
                    // or false flag, or a missing price, gives no label.
                    if (price != null && detailShowFullPrice == true) CardFormatter.formatPrice(price) else null
                }
            }
            MapDisplay.FLAT -> {
                // For example, discountFlat 5 gives "5¢/gal".
                if (discountFlat != null) "$discountFlat¢/gal" else null
            }
            // A null discountPercent yields null, and otherwise the Double goes to
            // PercentFormatter unchanged.
            MapDisplay.PERCENT -> discountPercent?.let { PercentFormatter.format(it) }
            else -> null
        }
    }
}
