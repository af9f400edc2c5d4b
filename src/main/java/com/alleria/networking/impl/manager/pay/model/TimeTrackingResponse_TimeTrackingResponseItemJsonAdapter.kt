/*
 * Converts a TimeTrackingResponse.TimeTrackingResponseItem to and from a JSON object with the keys
 * "date" and "hours". fromJson collects each known key into a local and skips unknown keys. It
 * builds the item only after the object has closed, so a missing or null key fails with a
 * JsonDataException that carries the reader's path. toJson writes both keys in a fixed order. The
 * adapters for the field types are fetched once from the Moshi instance in the constructor and
 * reused by every call.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeTrackingResponse_TimeTrackingResponseItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeTrackingResponse.TimeTrackingResponseItem>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("date", "hours")

  private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val hoursAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "hours")

  /**
   * The capacity of 67 is exactly the length of the result: 21 characters for the prefix, 45 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("TimeTrackingResponse.TimeTrackingResponseItem").append(')')
    }

  override fun fromJson(reader: JsonReader): TimeTrackingResponse.TimeTrackingResponseItem {
    var date: String? = null
    var hours: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)

        1 -> hours = hoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours", "hours",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimeTrackingResponse.TimeTrackingResponseItem(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        hours = hours ?: throw Util.missingProperty("hours", "hours", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeTrackingResponse.TimeTrackingResponseItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("hours")
    hoursAdapter.toJson(writer, value.hours)
    writer.endObject()
  }
}
