/*
 * Converts PayrollSettingsResponse to and from an object whose required features key is a list of
 * strings. That list is read and written through Moshi's List of String adapter, and other keys
 * are skipped.
 */
package com.alleria.networking.impl.manager.payroll.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayrollSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayrollSettingsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "features"
    )
    /**
     * Built from List and String with no qualifier annotations, so each element is read through
     * Moshi's standard String adapter.
     */
    private val listStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "features")

    override fun fromJson(reader: JsonReader): PayrollSettingsResponse {
        var features: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "features": null throws unexpectedNull here, while [] passes and yields an empty
                // list.
                0 -> features = listStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("features", "features", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no features key at all, missingProperty throws, so {} is not read as an empty
        // feature list.
        return PayrollSettingsResponse(
            features = features ?: throw Util.missingProperty("features", "features", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PayrollSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        listStringAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayrollSettingsResponse)"
}
