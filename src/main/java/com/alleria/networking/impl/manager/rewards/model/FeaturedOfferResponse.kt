/*
 * Describes one featured offer read from JSON, with snake_case keys mapped onto properties; only
 * subtitle and offer_link may be null or absent, and every other field, including the integer id,
 * is required.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedOfferResponse(

    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String?,

    @Json(name = "description")
    val description: String,

    @Json(name = "terms")
    val terms: String,

    @Json(name = "image_url")
    val imageUrl: String,

    @Json(name = "background_image_url")
    val backgroundImageUrl: String,

    @Json(name = "offer_link")
    val offerLink: String?
)
