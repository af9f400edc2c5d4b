/*
 * Converts a JSON object with request_id and link_token into a FenreRelTokenResponse and back,
 * using one string adapter for both keys. Both fields are required and have no defaults, so
 * fromJson needs no mask or reflection. It fills two locals while reading, then calls the
 * constructor once the object is closed. toJson writes the two keys in a fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FenreRelTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FenreRelTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("request_id", "link_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "requestId"
    )

    override fun fromJson(reader: JsonReader): FenreRelTokenResponse? {
        var requestId: String? = null
        var linkToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is request_id and 1 is link_token, in the order given to options; -1 covers any
            // other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws unexpectedNull at once; a repeated key overwrites the
                    // earlier value.
                    requestId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "requestId", "request_id", reader
                    )
                }

                1 -> {
                    linkToken = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "linkToken", "link_token", reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here, after endObject, by missingProperty; for
        // example, an object holding only request_id fails on linkToken.
        val result: FenreRelTokenResponse = FenreRelTokenResponse(
            requestId = requestId ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "requestId",
                "request_id",
                reader
            ),
            linkToken = linkToken ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "linkToken",
                "link_token",
                reader
            ),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: FenreRelTokenResponse?) {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("link_token")
        stringAdapter.toJson(writer, value.linkToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FenreRelTokenResponse")
            .append(')')
    }
}
