/*
 * Handles ShippingInfoResponse.ReissueResponse, which has the same two JSON keys as the initial
 * entry. While reading, each recognised key's value goes to a nullable local, unrecognised keys
 * are skipped, and both locals must be filled by the time the object ends. The range value is
 * delegated to the range adapter obtained from Moshi, and writing emits expedited and then the
 * range through the same delegates.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingInfoResponse_ReissueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInfoResponse.ReissueResponse>() {

    /**
     * Index 0 is expedited, index 1 is shipping_time_business_day_range, and -1 is anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expedited",
        "shipping_time_business_day_range",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "expedited")

    private val shippingTimeBusinessDayRangeAdapter: JsonAdapter<ShippingInfoResponse.ShippingTimeBusinessDayRange> = moshi.adapter(
        ShippingInfoResponse.ShippingTimeBusinessDayRange::class.java, emptySet(), "shippingTimeBusinessDayRange")

    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(ShippingInfoResponse.ReissueResponse)") }

    /**
     * Example: {"expedited":false} leaves the range local null, so after endObject the
     * missingProperty check throws instead of building a ReissueResponse.
     */
    override fun fromJson(reader: JsonReader): ShippingInfoResponse.ReissueResponse {
        var expedited: Boolean? = null
        var shippingTimeBusinessDayRange: ShippingInfoResponse.ShippingTimeBusinessDayRange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> expedited = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expedited", "expedited", reader)
                // A null range value fails at once, before the rest of the object is read.
                1 -> shippingTimeBusinessDayRange = shippingTimeBusinessDayRangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shippingTimeBusinessDayRange", "shipping_time_business_day_range", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShippingInfoResponse.ReissueResponse(
            expedited = expedited ?: throw Util.missingProperty("expedited", "expedited", reader),
            shippingTimeBusinessDayRange = shippingTimeBusinessDayRange
                ?: throw Util.missingProperty("shippingTimeBusinessDayRange", "shipping_time_business_day_range", reader)
        )
    }

    /**
     * Keys are written in the same order as the options list, with expedited first.
     */
    override fun toJson(writer: JsonWriter, value: ShippingInfoResponse.ReissueResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expedited")
        booleanAdapter.toJson(writer, value.expedited)
        writer.name("shipping_time_business_day_range")
        shippingTimeBusinessDayRangeAdapter.toJson(writer, value.shippingTimeBusinessDayRange)
        writer.endObject()
    }

}
