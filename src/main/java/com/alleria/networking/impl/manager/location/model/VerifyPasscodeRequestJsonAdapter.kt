/*
 * Converts VerifyPasscodeRequest to and from a JSON object with two required string keys,
 * location_id and passcode. fromJson collects both into local variables in whatever order they
 * arrive and skips any other key. Both values go through a single string adapter. The request is
 * built only after the object closes, and a null or absent key raises a JsonDataException that
 * names the key. toJson always writes location_id first, then passcode.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
internal class VerifyPasscodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyPasscodeRequest>() {
    private val options = JsonReader.Options.of("location_id", "passcode")

    /**
     * One adapter serves both String properties, because nothing about them differs except the key
     * name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "locationId")

    override fun fromJson(reader: JsonReader): VerifyPasscodeRequest {
        var locationId: String? = null
        var passcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order passed to Options.of. For
            // {"passcode":"1234","location_id":"L1"}, the first key gives 1 and the second gives
            // 0, producing VerifyPasscodeRequest("L1", "1234").
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locationId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("locationId", "location_id", reader)
                }
                1 -> {
                    passcode = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("passcode", "passcode", reader)
                }
            }
        }
        reader.endObject()

        // The arguments are evaluated in order, so if both keys are absent, the error names only
        // location_id.
        return VerifyPasscodeRequest(
            locationId = locationId ?: throw missingProperty("locationId", "location_id", reader),
            passcode = passcode ?: throw missingProperty("passcode", "passcode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPasscodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location_id")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("passcode")
        stringAdapter.toJson(writer, value_.passcode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerifyPasscodeRequest)"
    }
}
