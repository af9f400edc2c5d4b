/*
 * Reads and writes ShippingInfoResponse.InitialResponse as a JSON object with the keys expedited
 * and shipping_time_business_day_range. fromJson scans the keys in any order, collects each field
 * into a nullable local and skips unknown keys. It then requires both fields to be present once
 * the object closes. The nested range is parsed by the range adapter looked up from Moshi, and
 * toJson writes the two keys in fixed order through the same two delegates.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingInfoResponse_InitialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInfoResponse.InitialResponse>() {

    /**
     * selectName maps expedited to 0, shipping_time_business_day_range to 1 and any other key to
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expedited",
        "shipping_time_business_day_range",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "expedited")

    private val shippingTimeBusinessDayRangeAdapter: JsonAdapter<ShippingInfoResponse.ShippingTimeBusinessDayRange> = moshi.adapter(
        ShippingInfoResponse.ShippingTimeBusinessDayRange::class.java, emptySet(), "shippingTimeBusinessDayRange")

    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(ShippingInfoResponse.InitialResponse)") }

    /**
     * Example: {"shipping_time_business_day_range":{"end":5,"start":3},"foo":1,"expedited":true}
     * sets the range at index 1, skips foo at -1 and sets expedited at index 0. The result has
     * expedited=true and a range with start 3 and end 5.
     */
    override fun fromJson(reader: JsonReader): ShippingInfoResponse.InitialResponse {
        var expedited: Boolean? = null
        var shippingTimeBusinessDayRange: ShippingInfoResponse.ShippingTimeBusinessDayRange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> expedited = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expedited", "expedited", reader)
                // A null result is rejected with an error that names both the Kotlin property and
                // the snake_case JSON key.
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
        return ShippingInfoResponse.InitialResponse(
            expedited = expedited ?: throw Util.missingProperty("expedited", "expedited", reader),
            shippingTimeBusinessDayRange = shippingTimeBusinessDayRange
                ?: throw Util.missingProperty("shippingTimeBusinessDayRange", "shipping_time_business_day_range", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingInfoResponse.InitialResponse?) {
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
