package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A [StoreLocationsPageResponse] model of response
 */
@JsonClass(generateAdapter = true)
internal data class StoreLocationsPageResponse(
    @Json(name = "count") val count: Int,
    @Json(name = "start_index") val startIndex: Long,
    @Json(name = "end_index") val endIndex: Long,
    @Json(name = "is_more") val isMore: Boolean,
    @Json(name = "data") val data: List<StoreLocationsResponse>
)
