/*
 * Maps LocationSettingsResponse to and from JSON with two delegate adapters: one shared by the two
 * string fields and one for the boolean. fromJson rejects a null for any key and throws after
 * endObject when one never appeared; unknown keys are skipped. toJson writes ewa_type, location_id
 * and pay_use_time_and_attendance in that order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class LocationSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ewa_type",
            "location_id", "pay_use_time_and_attendance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "ewaType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "payUseTa")

    override fun fromJson(reader: JsonReader): LocationSettingsResponse {
        reader.beginObject()
        var ewaType: String? = null
        var locationId: String? = null
        // Boxed and null until read, so an absent key can be told apart from false; the check at
        // construction turns null into a missing-property error.
        var payUseTa: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ewaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ewaType",
                    "ewa_type", reader)

                1 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                    "location_id", reader)

                // A repeated pay_use_time_and_attendance key overwrites the earlier value; the
                // last one wins.
                2 -> payUseTa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payUseTa",
                    "pay_use_time_and_attendance", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null checks run in parameter order, so with several keys absent the error names
        // ewa_type.
        return LocationSettingsResponse(
            ewaType = ewaType ?: throw Util.missingProperty("ewaType", "ewa_type",
                reader),
            locationId = locationId ?: throw Util.missingProperty("locationId",
                "location_id", reader),
            payUseTa = payUseTa ?: throw Util.missingProperty("payUseTa",
                "pay_use_time_and_attendance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, _value: LocationSettingsResponse?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ewa_type")
        stringAdapter.toJson(writer, _value.ewaType)
        writer.name("location_id")
        stringAdapter.toJson(writer, _value.locationId)
        writer.name("pay_use_time_and_attendance")
        booleanAdapter.toJson(writer, _value.payUseTa)
        writer.endObject()
    }

    /**
     * 46 = 21-character prefix + 24-character class name + ')'.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LocationSettingsResponse")
        append(')')
    }
}
