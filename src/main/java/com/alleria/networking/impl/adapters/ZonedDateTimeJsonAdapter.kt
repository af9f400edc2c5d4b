/*
 * Moshi adapter between ZonedDateTime and ISO text. Reading returns null for JSON null; otherwise
 * it parses the string and, when the zone is exactly UTC, shifts it to the device's default zone
 * at the same instant. Writing uses toString, so a shifted value goes out in the local zone, not
 * as UTC.
 */
package com.alleria.networking.impl.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class ZonedDateTimeJsonAdapter : JsonAdapter<ZonedDateTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ZonedDateTime? {
        return when {
            reader.peek() == JsonReader.Token.NULL -> reader.nextNull<Unit>().run { null }
            else -> ZonedDateTime.parse(reader.nextString())
                .run {
                    // A zero offset such as Z or +00:00 equals ZoneOffset.UTC and is converted,
                    // while a named region such as [Etc/UTC] is a different ZoneId and is kept as
                    // it is.
                    when (zone) {
                        // times set to UTC are moved to the phone's default time zone
                        ZoneOffset.UTC -> withZoneSameInstant(ZoneId.systemDefault())
                        else -> this
                    }
                }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
        writer.value(value?.toString())
    }
}
