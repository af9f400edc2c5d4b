/*
 * Converts InstantCardAvailableResponse to and from a one-key JSON object such as {"available":
 * true}. fromJson scans every key, keeps the available value and skips the rest. It then fails
 * with a missing-property error if that key never appeared. toJson writes the key and the boolean,
 * and throws on a null object.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InstantCardAvailableResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantCardAvailableResponse>() {
    private val options: Options =
        Options.of("available")

    /**
     * Looked up for the primitive boolean type, since available is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    override fun toString(): String = "GeneratedJsonAdapter(InstantCardAvailableResponse)"

    override fun fromJson(reader: JsonReader): InstantCardAvailableResponse {
        // Stays null until the key is read, which is how a missing key is told apart from false.
        var available: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "available",
                        "available",
                        reader,
                    )
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        return InstantCardAvailableResponse(
            available = available
                ?: throw Util.missingProperty("available", "available", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstantCardAvailableResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.endObject()
    }
}
