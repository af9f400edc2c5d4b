/*
 * Reads and writes LocationSettings as a JSON object with three keys. fromJson gathers each known
 * key into a nullable local and skips unknown keys. It builds the object only after the closing
 * brace, throwing when any key is absent or holds JSON null. toJson always writes all three keys
 * in the same fixed order.
 */
package com.alleria.models.api.ewa

import com.squareup.moshi.JsonReader.Options as e_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<LocationSettings>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 locationId, 1 ewaType,
     * 2 useTimeAndAttendanceForPay.
     */
    private val options: e_2 =
        e_2.of("locationId", "ewaType", "useTimeAndAttendanceForPay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "locationId"
    )

    /**
     * The primitive Boolean class is used for this field, and javaPrimitiveType is never null for
     * Boolean, so the !! cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "useTimeAndAttendanceForPay"
    )

    override fun fromJson(reader: JsonReader): LocationSettings {
        var locationId: String? = null
        var ewaType: String? = null
        var useTimeAndAttendanceForPay: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws right away instead of leaving the local unset. If a
                // key repeats, the later value overwrites the earlier one.
                0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                1 -> ewaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ewaType", "ewaType", reader)
                2 -> useTimeAndAttendanceForPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value have to be skipped to leave the reader at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here. For example, {"locationId":"a","ewaType":"OFF"} ends
        // the loop with the flag still null, so missingProperty is thrown for
        // useTimeAndAttendanceForPay.
        return LocationSettings(locationId ?: throw Util.missingProperty("locationId", "locationId", reader), ewaType ?: throw Util.missingProperty("ewaType", "ewaType", reader), useTimeAndAttendanceForPay ?: throw Util.missingProperty("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LocationSettings?) {
        if (value_ == null) {
            // A null value is rejected outright, so nullable properties need this adapter wrapped
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("ewaType")
        stringAdapter.toJson(writer, value_.ewaType)
        writer.name("useTimeAndAttendanceForPay")
        booleanAdapter.toJson(writer, value_.useTimeAndAttendanceForPay)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(LocationSettings)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LocationSettings").append(')')
    }
}
