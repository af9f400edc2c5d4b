/*
 * Describes one exclusive offer read from JSON, with snake_case keys mapped onto properties;
 * discount, name, description and type are required, while logo, background image and terms may be
 * null or absent.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel6.OfferLink

@JsonClass(generateAdapter = true)
data class ExclusiveOfferResponse(

    @Json(name = "discount_percent")
    val discountPercent: Double,

    @Json(name = "simple_name")
    val name: String,

    @Json(name = "logo_url")
    val logoUrl: String?,

    @Json(name = "background_image_url")
    val backgroundImageUrl: String?,

    @Json(name = "description")
    val description: String,

    @Json(name = "terms")
    val terms: String?,

    @Json(name = "type")
    val type: OfferLink
)
