/*
 * Turns any JSON object into an empty BackupBalanceResponse and writes one back as {}. Only the
 * object's presence survives, never its contents.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter Moshi finds by name for [BackupBalanceResponse]: the object's names are skipped. */
@Suppress("UNUSED_PARAMETER")
class BackupBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BackupBalanceResponse>() {
    override fun fromJson(reader: JsonReader): BackupBalanceResponse {
        // beginObject throws if the value is not an object, so an array or string in place of a
        // balance is rejected, not skipped.
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return BackupBalanceResponse()
    }

    override fun toJson(writer: JsonWriter, value: BackupBalanceResponse?) {
        // A null value is refused here; nullable positions need the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BackupBalanceResponse)"
}
