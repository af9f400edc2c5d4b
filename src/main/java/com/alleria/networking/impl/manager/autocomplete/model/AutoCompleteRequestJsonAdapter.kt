/*
 * Moshi adapter for AutoCompleteRequest that reads and writes a JSON object with the single
 * required string field input. fromJson loops over the keys, stores input and skips the rest.
 * After endObject it builds the request, or throws if input was never found. toJson rejects a null
 * value and writes only the input field.
 */
package com.alleria.networking.impl.manager.autocomplete.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoCompleteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AutoCompleteRequest>() {

    private val options = JsonReader.Options.of("input")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "input")

    override fun fromJson(reader: JsonReader): AutoCompleteRequest {
        var input: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"input":null} throws unexpectedNull here, while {} passes the loop
                // and throws missingProperty below.
                0 -> input = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("input", "input", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return AutoCompleteRequest(
            input = input ?: throw Util.missingProperty("input", "input", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoCompleteRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        stringAdapter.toJson(writer, value.input)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutoCompleteRequest)"
}
