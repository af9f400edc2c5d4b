/*
 * Reads and writes ShippingTimeBusinessDayRange as a JSON object with the integer keys end and
 * start. One Int adapter from Moshi serves both keys. fromJson accepts the keys in any order,
 * skips unknown ones, and throws if either value is null or absent once the object closes. toJson
 * writes end before start.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingInfoResponse_ShippingTimeBusinessDayRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInfoResponse.ShippingTimeBusinessDayRange>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "end",
        "start",
    )

    /**
     * This adapter is shared by end and start because both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "end")

    /**
     * Capacity 71 is the exact length of the appended text: 21 for the prefix, 49 for the
     * qualified type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(71) { append("GeneratedJsonAdapter(ShippingInfoResponse.ShippingTimeBusinessDayRange)") }

    /**
     * Example: {"start":3,"end":5} matches start at index 1 and end at index 0, giving end=5 and
     * start=3. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ShippingInfoResponse.ShippingTimeBusinessDayRange {
        var end: Int? = null
        var start: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> end = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("end", "end", reader)
                1 -> start = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShippingInfoResponse.ShippingTimeBusinessDayRange(
            end = end ?: throw Util.missingProperty("end", "end", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingInfoResponse.ShippingTimeBusinessDayRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("end")
        intAdapter.toJson(writer, value.end)
        writer.name("start")
        intAdapter.toJson(writer, value.start)
        writer.endObject()
    }

}
