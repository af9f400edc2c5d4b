/*
 * Reads and writes a NavigationSettings as a JSON object holding a single id string; any other
 * keys are ignored on read.
 */
package com.alleria.models.api.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationSettings>() {

    private val options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NavigationSettings {
        // id stays null until its key is read, so a missing key is only caught after the whole
        // object is consumed, where missingProperty throws. An explicit null throws at once, and a
        // repeated id keeps its last value, so {"id":"home","x":2} gives
        // NavigationSettings("home").
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavigationSettings(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: NavigationSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NavigationSettings)"
}
