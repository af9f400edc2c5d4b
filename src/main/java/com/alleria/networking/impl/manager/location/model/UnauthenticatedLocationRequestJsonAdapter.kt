/*
 * Converts UnauthenticatedLocationRequest to and from a JSON object whose only known key is
 * location_id. fromJson matches each key against the options table and reads the value through the
 * shared string adapter. It builds the request only after endObject. toJson writes that single key
 * back. A JSON null or an absent key ends in Moshi's JsonDataException, and any other key is
 * skipped.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
internal class UnauthenticatedLocationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnauthenticatedLocationRequest>() {
    private val options = JsonReader.Options.of("location_id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "locationId")

    override fun fromJson(reader: JsonReader): UnauthenticatedLocationRequest {
        var locationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. An unknown
            // key's name and value must both be skipped so that the reader stays aligned on the
            // next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locationId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("locationId", "location_id", reader)
                }
            }
        }
        reader.endObject()

        // A repeated location_id keeps its last value. The missing-key check runs only after the
        // whole object has been consumed.
        return UnauthenticatedLocationRequest(
            locationId = locationId ?: throw missingProperty("locationId", "location_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnauthenticatedLocationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location_id")
        stringAdapter.toJson(writer, value_.locationId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UnauthenticatedLocationRequest)"
    }
}
