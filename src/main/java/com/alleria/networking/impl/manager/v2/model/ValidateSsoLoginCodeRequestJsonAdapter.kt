/*
 * Converts a ValidateSsoLoginCodeRequest to and from a JSON object whose one key is "code".
 * fromJson keeps the value in a local and builds the request only after endObject, so an absent or
 * null code throws instead of yielding a partial object. toJson writes the key back through the
 * same string adapter.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ValidateSsoLoginCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateSsoLoginCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ValidateSsoLoginCodeRequest {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "code" and -1 for any other name; a repeated "code" key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> code =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // After -1 the name is still unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateSsoLoginCodeRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateSsoLoginCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ValidateSsoLoginCodeRequest")
        append(')')
    }
}
