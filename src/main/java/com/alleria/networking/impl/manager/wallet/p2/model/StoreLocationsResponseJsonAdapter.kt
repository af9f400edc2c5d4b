/*
 * Converts StoreLocationsResponse, which holds one store location, to and from a JSON object.
 * Moshi provides three adapters: one for strings, one for nullable strings and one for
 * string-to-string maps. fromJson routes each key to one of them by its index in options. name,
 * address, city, latitude and longitude are required and reject a JSON null at once. state,
 * postal_code and metadata may be null or absent, and in either case they stay null. toJson writes
 * all eight keys in a fixed order, passing the optional ones through the nullable adapters.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("MaxLineLength")
internal class StoreLocationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationsResponse>() {
    /**
     * Indices 0 to 7 follow this order and drive the when branches below. Changing one without the
     * other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "address",
        "city",
        "state",
        "postal_code",
        "latitude",
        "longitude",
        "metadata"
    )

    /**
     * Serves the five required text fields, whose branches throw when it yields null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "state"
    )

    /**
     * Metadata is read as a JSON object with string keys and string values.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "metadata"
    )

    override fun fromJson(reader: JsonReader): StoreLocationsResponse {
        var name: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var metadata: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key (-1) is skipped together with its value. A repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader
                    )
                }

                2 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city",
                        "city",
                        reader
                    )
                }

                3 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // state as null.
                    state = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    // Latitude is kept as text. JsonReader.nextString also accepts a JSON number,
                    // so 40.5 would come back as "40.5".
                    latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude",
                        "latitude",
                        reader
                    )
                }

                6 -> {
                    longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude",
                        reader
                    )
                }

                7 -> {
                    // Optional, like state: absent or null metadata stays null rather than
                    // becoming an empty map.
                    metadata = mapAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // A required field that never appeared fails here, after endObject. For example, an object
        // with only name fails on address, the first missing property checked.
        return StoreLocationsResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state,
            postalCode = postalCode,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            metadata = metadata
        )
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(StoreLocationsResponse)") }

    override fun toJson(writer: JsonWriter, value_: StoreLocationsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("metadata")
        mapAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
