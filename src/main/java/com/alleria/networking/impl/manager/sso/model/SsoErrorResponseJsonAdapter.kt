/*
 * Reads and writes the SSO error object for Moshi; its only known key is "message". Any other key
 * is skipped, and an absent or null message leaves message null, so even {} parses into
 * SsoErrorResponse(null).
 */
package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SsoErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SsoErrorResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists; every other key returns -1 and falls to the skip branch
                // below.
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SsoErrorResponse(message)
    }

    /**
     * A null value throws; callers that may hold null need nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value: SsoErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SsoErrorResponse)"
}
