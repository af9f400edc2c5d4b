/*
 * Moshi adapter that reads and writes ValidatePasscodeRequest as a JSON object with one string
 * field, access_code, mapped to the passcode property. Parsing scans every key, keeps access_code
 * and discards unknown keys with their values. It builds the request only after the object is
 * closed. Serialization writes the single field.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePasscodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePasscodeRequest>() {

    private val options = JsonReader.Options.of("access_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "passcode")

    override fun fromJson(reader: JsonReader): ValidatePasscodeRequest {
        // This stays null until access_code is read, which lets the check after the loop detect an
        // absent key.
        var passcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With one option, selectName can only return 0 for access_code or -1 for any
                // other name.
                0 -> passcode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passcode", "access_code", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return ValidatePasscodeRequest(
            passcode = passcode
                ?: throw Util.missingProperty("passcode", "access_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidatePasscodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_code")
        stringAdapter.toJson(writer, value.passcode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidatePasscodeRequest)"
}
