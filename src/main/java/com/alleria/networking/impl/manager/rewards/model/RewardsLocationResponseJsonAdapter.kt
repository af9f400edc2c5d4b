/*
 * Maps a JSON object with address and coordinates keys to RewardsLocationResponse and back. Each
 * nested value goes to the adapter Moshi supplies for its type. fromJson accepts a null or absent
 * address but throws if coordinates is null or missing, and ignores other keys. toJson writes
 * address before coordinates every time.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RewardsLocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsLocationResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("address", "coordinates")
    /**
     * Typed as nullable so a JSON null address is stored as null instead of throwing.
     */
    private val nullableRewardsAddressResponseAdapter: JsonAdapter<RewardsAddressResponse?> =
        moshi.adapter(RewardsAddressResponse::class.java, emptySet(), "address")
    private val rewardsCoordinatesResponseAdapter: JsonAdapter<RewardsCoordinatesResponse> =
        moshi.adapter(RewardsCoordinatesResponse::class.java, emptySet(), "coordinates")

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardsLocationResponse"})"

    override fun fromJson(reader: JsonReader): RewardsLocationResponse {
        var address: RewardsAddressResponse? = null
        var coordinates: RewardsCoordinatesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableRewardsAddressResponseAdapter.fromJson(reader)

                // Null coordinates fail here at once, while absent coordinates fail only after
                // endObject below.
                1 -> coordinates = rewardsCoordinatesResponseAdapter.fromJson(reader) ?: throw unexpectedNull("coordinates", "coordinates", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // address is passed through as read, so a missing key and an explicit null give the same
        // result.
        return RewardsLocationResponse(
            address = address,
            coordinates = coordinates ?: throw missingProperty("coordinates", "coordinates", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsLocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        nullableRewardsAddressResponseAdapter.toJson(writer, value_.address)
        writer.name("coordinates")
        rewardsCoordinatesResponseAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}
