/*
 * Converts PhoneNumberCodeRequest to and from a single-key JSON object. fromJson scans every key,
 * keeps only phone_number and skips the rest, then builds the request after the object closes;
 * toJson writes that one key.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class PhoneNumberCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumberCodeRequest>() {
    private val options: Options = Options.of("phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    /**
     * The capacity of 44 is the exact output length: 21 for the prefix, 22 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PhoneNumberCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PhoneNumberCodeRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately here, while an absent key fails only at
                    // construction below.
                    phoneNumber = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneNumberCodeRequest(
                phoneNumber = phoneNumber ?:
                throw Util.missingProperty("phoneNumber", "phone_number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneNumberCodeRequest?) {
        // This adapter cannot write a null request; wrapping it with nullSafe handles null before
        // this code runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
