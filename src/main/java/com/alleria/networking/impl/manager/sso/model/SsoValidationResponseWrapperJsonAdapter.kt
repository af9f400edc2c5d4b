/*
 * Unwraps the SSO validation envelope for Moshi: the "data" key is handed to the
 * SsoValidationResponse adapter, other keys are skipped, and toJson writes the value back under
 * "data".
 */
package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SsoValidationResponseWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<SsoValidationResponseWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Looked up from Moshi by type, so the inner object's own required-field checks run inside
     * this adapter's read.
     */
    private val dataAdapter: JsonAdapter<SsoValidationResponseWrapper.SsoValidationResponse> =
        moshi.adapter(SsoValidationResponseWrapper.SsoValidationResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SsoValidationResponseWrapper {
        var data: SsoValidationResponseWrapper.SsoValidationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "data": null throws here with the reader's path, before any later
                // keys are read.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object without "data" reaches this point with data still null and throws
        // missingProperty.
        return SsoValidationResponseWrapper(data ?: throw Util.missingProperty("data", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: SsoValidationResponseWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SsoValidationResponseWrapper)"
}
