/*
 * Moshi adapter for PasscodeResponse. Its one field is nullable, so a null or missing
 * has_access_code throws nothing and simply leaves the field null. Keys not in options are
 * skipped. Writing always emits the has_access_code name, even when the value is null.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
        "RedundantExplicitType")
internal class PasscodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("has_access_code")

    /**
     * Typed String? so that fromJson may return null, which is stored with no check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "hasPasscodeString")

    override fun toString(): String = "GeneratedJsonAdapter(PasscodeResponse)"

    override fun fromJson(reader: JsonReader): PasscodeResponse {
        var hasPasscodeString_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value, even when that later value is null.
                0 -> hasPasscodeString_ = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the field stays null instead of throwing as the
        // required-field adapters do.
        return PasscodeResponse(
            hasPasscodeString_
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_access_code")
        // For a null field, whether the name and null appear in the output depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value_.hasPasscodeString)
        writer.endObject()
    }
}
