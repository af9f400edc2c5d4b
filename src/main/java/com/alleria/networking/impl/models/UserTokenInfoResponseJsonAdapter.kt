/*
 * Moshi adapter for UserTokenInfoResponse, whose one required key, token, is read and written
 * through a String delegate. Unknown keys are skipped. A null token throws unexpectedNull and an
 * absent one throws missingProperty.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTokenInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserTokenInfoResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "token",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): UserTokenInfoResponse {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // If token appears more than once, the later value replaces the earlier one.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                else -> { }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with token still null and throws missingProperty.
        return UserTokenInfoResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserTokenInfoResponse?) {
        if (value == null) {
            // A null value throws; use the nullSafe wrapper to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * The capacity 43 equals 21 + 21 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("UserTokenInfoResponse").append(')') }
}
