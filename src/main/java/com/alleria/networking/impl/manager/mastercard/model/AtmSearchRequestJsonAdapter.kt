/*
 * Reads and writes AtmSearchRequest as a JSON object with string latitude and longitude fields,
 * via Moshi. fromJson loops over the object's names, stores recognised values, skips anything
 * else, and builds the request only once the object is closed. toJson writes both fields in a
 * fixed order.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AtmSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AtmSearchRequest>() {
  /**
   * selectName returns 0 for latitude, 1 for longitude, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * One String adapter serves both fields because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "latitude")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(AtmSearchRequest)") }

  override fun fromJson(reader: JsonReader): AtmSearchRequest {
    reader.beginObject()
    var latitude: String? = null
    var longitude: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once instead of being treated as a missing field.
        0 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        1 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        -1 -> {
          // Both the name and its value are skipped so that the reader stays aligned on the next
          // pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the JSON throws missingProperty, and a repeated field keeps its last
    // value.
    return AtmSearchRequest(
      latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
      longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AtmSearchRequest?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
