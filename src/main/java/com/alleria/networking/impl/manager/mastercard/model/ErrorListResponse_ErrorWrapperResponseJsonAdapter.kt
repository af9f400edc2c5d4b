/*
 * Reads and writes the object that wraps one error. Its only known name, "Error", is read with the
 * ErrorResponse adapter from Moshi, other names are skipped, and toJson writes that single name
 * back.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse
import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ErrorListResponse_ErrorWrapperResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorWrapperResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Error")

  /**
   * Resolved once here; for {"Error": {"Description": "x"}} it receives the inner object and
   * returns an ErrorResponse with description "x".
   */
  private val errorAdapter: JsonAdapter<ErrorResponse> = moshi.adapter(ErrorResponse::class.java,
      emptySet(), "error")

  public override fun fromJson(reader: JsonReader): ErrorWrapperResponse {
    var error: ErrorResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Option index 0 is "Error"; a second "Error" entry overwrites the first.
        0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "Error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "Error" name, such as {}, reaches this point with error still null and
    // throws missingProperty.
    return ErrorWrapperResponse(
        error = error ?: throw Util.missingProperty("error", "Error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorWrapperResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ErrorListResponse.ErrorWrapperResponse").append(')')
      }
}
