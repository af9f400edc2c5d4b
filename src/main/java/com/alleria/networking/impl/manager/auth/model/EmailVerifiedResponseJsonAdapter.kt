/*
 * Moshi adapter that reads and writes EmailVerifiedResponse by hand, with one shared String
 * adapter for both fields. Reading walks the object once and matches each key to an index in
 * options. It skips unknown keys and throws when a field is null or missing. Writing always emits
 * user_id and then verified.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
        "RedundantExplicitType")
internal class EmailVerifiedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmailVerifiedResponse>() {
    /**
     * Positions here must match the when branches in fromJson: 0 is user_id and 1 is verified, so
     * reordering one without the other swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "verified")

    /**
     * Both fields are non-null String, so one adapter serves both; the last argument only names
     * the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(EmailVerifiedResponse)"

    override fun fromJson(reader: JsonReader): EmailVerifiedResponse {
        var userId_: String? = null
        var isVerified_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for any other key; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "user_id", reader)
                1 -> isVerified_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isVerified", "verified", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after the whole object is read, so {"user_id":"a"} fails
        // here, naming isVerified and verified.
        return EmailVerifiedResponse(
            userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
            isVerified_ ?: throw Util.missingProperty("isVerified", "verified", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailVerifiedResponse?) {
        // A null value is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("verified")
        stringAdapter.toJson(writer, value_.isVerified)
        writer.endObject()
    }
}
