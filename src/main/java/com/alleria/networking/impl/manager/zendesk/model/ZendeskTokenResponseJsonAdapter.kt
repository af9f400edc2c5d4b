/*
 * Reads and writes ZendeskTokenResponse as a JSON object with the single string key "token".
 * fromJson skips unknown keys and throws if token is null or missing. toJson throws on a null
 * value.
 */
package com.alleria.networking.impl.manager.zendesk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class ZendeskTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ZendeskTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): ZendeskTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "token" key overwrites the earlier value, so the last one read is
                // kept.
                0 -> token = adapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "token", such as {}, throws here rather than yielding an empty token.
        return ZendeskTokenResponse(token ?: throw Util.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value: ZendeskTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        adapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZendeskTokenResponse)"
}
