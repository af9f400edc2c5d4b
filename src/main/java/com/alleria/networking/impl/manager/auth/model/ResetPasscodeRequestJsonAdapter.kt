/*
 * Moshi adapter that reads and writes ResetPasscodeRequest by hand, with one String adapter shared
 * by both fields. Reading maps each key to its position in options, skips unknown keys, and throws
 * for a null value or, after the object closes, for a missing field. Writing emits new_access_code
 * first and then reset_code.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
        "RedundantExplicitType")
internal class ResetPasscodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasscodeRequest>() {
    /**
     * Positions must match the when branches: 0 fills newPasscode and 1 fills mfaToken, so the
     * JSON key reset_code ends up in the mfaToken property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("new_access_code", "reset_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPasscode")

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasscodeRequest)"

    override fun fromJson(reader: JsonReader): ResetPasscodeRequest {
        var newPasscode_: String? = null
        var mfaToken_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming the Kotlin property and the JSON key, before
                // any later keys are read.
                0 -> newPasscode_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPasscode",
                    "new_access_code", reader)
                1 -> mfaToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mfaToken",
                    "reset_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only absence is checked here, because nulls were already rejected;
        // {"new_access_code":"x"} fails naming mfaToken and reset_code.
        return ResetPasscodeRequest(
            newPasscode_ ?: throw Util.missingProperty("newPasscode", "new_access_code", reader),
            mfaToken_ ?: throw Util.missingProperty("mfaToken", "reset_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasscodeRequest?) {
        // A null value is rejected, so writing null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_access_code")
        stringAdapter.toJson(writer, value_.newPasscode)
        writer.name("reset_code")
        stringAdapter.toJson(writer, value_.mfaToken)
        writer.endObject()
    }
}
