/*
 * Reads and writes JwtPayload as a JSON object through Moshi. Each field goes to a nullable String
 * or Long adapter, built once from the given Moshi. fromJson matches keys by their position in
 * options and skips unknown keys. Fields absent from the input stay null.
 */
package com.alleria.auth.impl.jwtHandler

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JwtPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<JwtPayload>() {
    /**
     * The index order here drives the when in fromJson, where 0 is sub and 1 is exp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sub",
        "exp"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "exp")

    override fun fromJson(reader: JsonReader): JwtPayload {
        var sub: String? = null
        var exp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sub = nullableStringAdapter.fromJson(reader)
                1 -> exp = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return JwtPayload(
            sub = sub,
            exp = exp
        )
    }

    override fun toJson(writer: JsonWriter, value_: JwtPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order sub, then exp.
        writer.beginObject()
        writer.name("sub")
        nullableStringAdapter.toJson(writer, value_.sub)
        writer.name("exp")
        nullableLongAdapter.toJson(writer, value_.exp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JwtPayload)"
}
