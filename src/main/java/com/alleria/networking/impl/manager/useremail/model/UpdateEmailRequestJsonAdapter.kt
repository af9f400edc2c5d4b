/*
 * Converts UpdateEmailRequest to and from a JSON object whose only key is email. fromJson matches
 * each name in the object against options and requires email to be present and non-null. toJson
 * writes that one key back out through stringAdapter.
 */
package com.alleria.networking.impl.manager.useremail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    /**
     * The capacity 40 is the label's exact length: 21 for the prefix with its bracket, 18 for the
     * class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpdateEmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateEmailRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1, so both the name and its value are skipped. A repeated
            // email key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateEmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
