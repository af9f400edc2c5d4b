/*
 * Moshi adapter for UserIdResponse, in which both keys are optional. One nullable String delegate
 * reads user_id and userId. An absent key or a JSON null leaves its property null, and no
 * missing-property check is made.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserIdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserIdResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "userId",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): UserIdResponse {
        reader.beginObject()
        var userId: String? = null
        var userIdAlternate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // There is no null check, so a JSON null and an absent key both give null. If both
                // keys appear, each keeps its own value and neither takes precedence.
                0 -> userId = stringAdapter.fromJson(reader)
                1 -> userIdAlternate = stringAdapter.fromJson(reader)
                else -> { }
            }
        }
        reader.endObject()
        // For example, {"userId":"42"} yields userId = null and userIdAlternate = "42".
        return UserIdResponse(
            userId = userId,
            userIdAlternate = userIdAlternate,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id"); stringAdapter.toJson(writer, value.userId)
        writer.name("userId"); stringAdapter.toJson(writer, value.userIdAlternate)
        writer.endObject()
    }

    /**
     * The capacity 36 equals 21 + 14 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("UserIdResponse").append(')') }
}
