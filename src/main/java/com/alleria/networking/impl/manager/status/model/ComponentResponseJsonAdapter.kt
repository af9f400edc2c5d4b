/*
 * Converts ComponentResponse to and from a JSON object holding one "id" string, and hands the
 * string value to Moshi's String adapter. fromJson matches keys against a prebuilt options table
 * and skips unknown ones. It builds the object only after the closing brace, so a null or absent
 * id throws instead of producing an incomplete instance.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options as SelectOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ComponentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentResponse>() {

  /**
   * selectName returns 0 for "id" and -1 for any other key.
   */
  private val options: SelectOptions = SelectOptions.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ComponentResponse)"

  override fun fromJson(reader: JsonReader): ComponentResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id is still null here, no "id" key was seen; if the key appeared twice, the last value
    // wins.
    return ComponentResponse(
      id = id ?: throw missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ComponentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
