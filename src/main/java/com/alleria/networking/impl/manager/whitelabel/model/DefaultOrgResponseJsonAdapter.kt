/*
 * Reads and writes DefaultOrgResponse as a JSON object with the single numeric key "id". fromJson
 * skips every other key and throws if id is null or absent. toJson throws on a null value instead
 * of writing JSON null.
 */
package com.alleria.networking.impl.manager.whitelabel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class DefaultOrgResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultOrgResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val adapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DefaultOrgResponse {
        // Nullable so that a missing key stays null and can be told apart from a real id of 0.
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = adapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check comes after endObject, so {"id":5,"x":1} yields 5 and {"x":1} throws
        // naming id.
        return DefaultOrgResponse(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: DefaultOrgResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DefaultOrgResponse)"
}
