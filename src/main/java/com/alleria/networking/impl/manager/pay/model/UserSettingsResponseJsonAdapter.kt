/*
 * Reads and writes the single launch_lock_enabled field of UserSettingsResponse through Moshi's
 * boxed Boolean adapter. Other names are ignored on read, and only that one name is written.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("launch_lock_enabled")
    /**
     * The boxed type lets a JSON null through as null, so launchLockEnabled is null both when the
     * field is null and when it is missing.
     */
    private val adapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "launchLockEnabled")

    override fun fromJson(reader: JsonReader): UserSettingsResponse {
        var launchLockEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for launch_lock_enabled and -1 for any other name, which it
            // leaves unread for skipName. A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> launchLockEnabled = adapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSettingsResponse(launchLockEnabled)
    }

    override fun toJson(writer: JsonWriter, value: UserSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even for a null value; the writer's serializeNulls setting decides
        // whether the pair appears.
        writer.name("launch_lock_enabled")
        adapter.toJson(writer, value.launchLockEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSettingsResponse)"
}
