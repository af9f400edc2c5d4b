/*
 * Moshi adapter that reads and writes SetEmailRequest by hand. Reading accepts only a non-null
 * email string, skips other keys, and lets the last of any repeated email keys win. An absent key
 * throws after the object closes. Writing emits exactly one email entry.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
        "RedundantExplicitType")
internal class SetEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetEmailRequest>() {
    /**
     * Only email has position 0; every other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(SetEmailRequest)"

    override fun fromJson(reader: JsonReader): SetEmailRequest {
        var email_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once rather than leaving email_ null for the later
                // missing check.
                0 -> email_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} and {"other":1} both reach this point with email_ still null and throw
        // missingProperty.
        return SetEmailRequest(
            email_ ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetEmailRequest?) {
        // A null value is rejected, so writing null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
