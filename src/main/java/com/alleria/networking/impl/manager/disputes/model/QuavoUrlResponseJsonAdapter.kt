/*
 * Maps QuavoUrlResponse to and from a JSON object with one "url" string member, using Moshi's
 * String adapter. fromJson skips unrecognised keys and fails if "url" is absent or null, since the
 * property has no default. toJson refuses a null response object and writes only that member.
 */
package com.alleria.networking.impl.manager.disputes.model

import util.StringFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class QuavoUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuavoUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val urlAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, setOf(), "url")

    override fun fromJson(reader: JsonReader): QuavoUrlResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "url" and -1 for any other name, whose value is then
            // skipped whole, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                }
            }
        }

        reader.endObject()
        return QuavoUrlResponse(
                url = url ?: throw Util.missingProperty("url", "url", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: QuavoUrlResponse?): Unit {
        // A null response must be handled by wrapping this adapter with nullSafe(); called
        // directly, it throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(38,
            "GeneratedJsonAdapter(QuavoUrlResponse)"
            )
}
