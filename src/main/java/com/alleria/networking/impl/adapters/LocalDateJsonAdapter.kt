/*
 * Moshi adapter between LocalDate and its ISO text form: JSON null reads as null, any other token
 * must be a string LocalDate.parse accepts, and writing uses toString, giving null for null.
 */
package com.alleria.networking.impl.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        return when {
            // The null token must be consumed before returning, or the reader would stay on it and
            // the next read would fail.
            reader.peek() == JsonReader.Token.NULL -> reader.nextNull<Unit>().run { null }
            else -> LocalDate.parse(reader.nextString())
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.toString())
    }
}
