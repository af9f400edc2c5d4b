/*
 * Maps RewardsCoordinatesResponse to and from {"latitude": number, "longitude": number}, with both
 * keys required and one primitive Double adapter used for both. A missing or null coordinate ends
 * in an exception rather than a default of 0.0.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsCoordinatesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsCoordinatesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    /**
     * Values are read with the reader's double parsing; a reader that is not lenient rejects NaN
     * and infinite values.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): RewardsCoordinatesResponse {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for latitude fails on this key at once, before longitude is looked
                // at.
                0 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"latitude":40.7,"longitude":-74.0} yields both values. If only latitude is
        // present, the loop ends with longitude null and missingProperty throws.
        return RewardsCoordinatesResponse(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsCoordinatesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        // A non-finite double fails on write unless the writer is lenient.
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsCoordinatesResponse)"
}
