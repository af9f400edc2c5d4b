/*
 * Moshi adapter for PhonePasscodeMatchRequest, whose two fields are both required strings read
 * through one shared String delegate. Unknown keys are skipped, and null or missing values throw
 * Moshi data errors. toJson emits old_phone_number and then access_code.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhonePasscodeMatchRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhonePasscodeMatchRequest>() {

    /**
     * old_phone_number is index 0 and fills the phoneNumber property; access_code is index 1 and
     * fills passcode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "old_phone_number",
            "access_code",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): PhonePasscodeMatchRequest {
        reader.beginObject()
        var phoneNumber: String? = null
        var passcode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null throws unexpectedNull, naming both the property and the key. A
                // repeated key keeps its later value.
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "old_phone_number", reader)
                1 -> passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode", "access_code", reader)
                else -> { }
            }
        }
        reader.endObject()
        // If both keys are absent, the error names old_phone_number because its argument is
        // evaluated first.
        return PhonePasscodeMatchRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "old_phone_number", reader),
            passcode = passcode ?: throw Util.missingProperty("passcode", "access_code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PhonePasscodeMatchRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_phone_number"); stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("access_code"); stringAdapter.toJson(writer, value.passcode)
        writer.endObject()
    }

    /**
     * 21 + 25 + 1 = 47 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("PhonePasscodeMatchRequest").append(')') }
}
