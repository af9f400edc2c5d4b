/*
 * Serializes ValidateLogInCodeRequest to a JSON object with phone and code, and parses it back.
 * Both keys are required and must be non-null. fromJson accepts them in any order and ignores
 * other keys, while toJson always writes phone first, then code. A single stringAdapter handles
 * both fields.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateLogInCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateLogInCodeRequest>() {
    /**
     * phone is index 0 and code is index 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    /**
     * 46 = 21 for the prefix and its bracket + 24 for the class name + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidateLogInCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateLogInCodeRequest {
        var phoneNumber: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateLogInCodeRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "phone", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateLogInCodeRequest?) {
        // This adapter accepts only non-null values; a nullable value needs the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
