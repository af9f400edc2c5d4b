/*
 * Maps GetLogInCodeRequest to and from a JSON object with a single phone key that feeds the
 * phoneNumber property. fromJson fills a local variable while it scans names and builds the object
 * only after endObject. A missing or null phone therefore throws an exception instead of producing
 * a partial value.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLogInCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLogInCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    /**
     * 41 = 21 for the prefix and its bracket + 19 for the class name + 1 for the closing bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetLogInCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetLogInCodeRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the Kotlin property and the JSON key, so they mention
                // both phoneNumber and phone.
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLogInCodeRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetLogInCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
