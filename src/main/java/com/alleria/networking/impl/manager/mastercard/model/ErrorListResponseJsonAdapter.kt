/*
 * Converts ErrorListResponse to and from a JSON object with a single "Errors" array. Each element
 * is handed to the adapter Moshi supplies for ErrorWrapperResponse, so the nested objects are
 * parsed by the wrapper and description adapters in turn.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ErrorListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Errors")

  /**
   * Built from a parameterized List type so Moshi returns a list adapter whose elements go through
   * the ErrorWrapperResponse adapter.
   */
  private val errorsAdapter: JsonAdapter<List<ErrorWrapperResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ErrorWrapperResponse::class.java), emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): ErrorListResponse {
    var errors: List<ErrorWrapperResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; JSON null fails here, while a
        // missing key fails below.
        0 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "Errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorListResponse(
        errors = errors ?: throw Util.missingProperty("errors", "Errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ErrorListResponse").append(')') }
}
