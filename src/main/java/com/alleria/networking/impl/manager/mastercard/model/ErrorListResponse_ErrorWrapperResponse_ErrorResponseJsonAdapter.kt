/*
 * Maps the innermost error object, whose single "Description" string becomes
 * ErrorResponse.description. Any other names are skipped on read, and only "Description" is
 * written back.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ErrorListResponse_ErrorWrapperResponse_ErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Description")

  /**
   * Reused for reading and writing; the plain String type means a JSON null comes back as null and
   * is rejected by fromJson below.
   */
  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  public override fun fromJson(reader: JsonReader): ErrorResponse {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"Description": null} throws unexpectedNull here, while {"Code": 5} is skipped
        // and then fails as a missing property.
        0 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "Description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorResponse(
        description = description ?: throw Util.missingProperty("description", "Description", reader)
    )
  }

  /**
   * A null value is rejected before anything is written, so the writer is left unchanged.
   */
  public override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ErrorListResponse.ErrorWrapperResponse.ErrorResponse")
      .append(')') }
}
