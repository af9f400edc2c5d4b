/*
 * Models the shipping-details payload as one object holding an initial and a reissue entry. Each
 * entry pairs an expedited flag with a start/end business-day range, and every property is
 * non-null, so the adapters below reject input that lacks any of them.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInfoResponse(
    @Json(name = "initial") val initial: InitialResponse,
    @Json(name = "reissue") val reissue: ReissueResponse
) {
    @JsonClass(generateAdapter = true)
    data class InitialResponse(
        @Json(name = "expedited") val expedited: Boolean,
        @Json(name = "shipping_time_business_day_range") val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange
    )

    @JsonClass(generateAdapter = true)
    data class ReissueResponse(
        @Json(name = "expedited") val expedited: Boolean,
        @Json(name = "shipping_time_business_day_range") val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange
    )

    /**
     * Both entry types share this range type, and end and start are plain Ints taken as read.
     */
    @JsonClass(generateAdapter = true)
    data class ShippingTimeBusinessDayRange(
        @Json(name = "end") val end: Int,
        @Json(name = "start") val start: Int
    )
}
