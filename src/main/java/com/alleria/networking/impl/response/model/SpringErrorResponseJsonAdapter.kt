/*
 * Converts SpringErrorResponse to and from JSON. "status" is required: a JSON null or a missing
 * key ends in a JsonDataException, which lets GenericErrorAdapter fall back to its "meta" path.
 * The two optional keys are tracked in a bit mask. The mask picks between the plain constructor
 * and a reflective, defaults-aware one.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SpringErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpringErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "reason_code")

  private val responseCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "responseCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayMessage")

  @Volatile
  private var constructorRef: Constructor<SpringErrorResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SpringErrorResponse)"

  override fun fromJson(reader: JsonReader): SpringErrorResponse {
    var responseCode: Int? = null
    var displayMessage: String? = null
    var reasonCode: String? = null
    // Each bit left set makes the constructor use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No mask bit is cleared for "status" because it has no default; a JSON null here throws
          // instead.
          responseCode = responseCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCode", "status", reader)
        }
        1 -> {
          displayMessage = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          reasonCode = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared, meaning both "message" and "reason_code" were present,
    // while bit 0 stays set; e.g. {"status":400,"message":"x"} leaves -3 and uses the reflective
    // constructor.
    if (mask == -7) {
      return SpringErrorResponse(
          responseCode = responseCode ?: throw Util.missingProperty("responseCode", "status", reader),
          displayMessage = displayMessage,
          reasonCode = reasonCode,
          )
    }
    val localConstructor: Constructor<SpringErrorResponse> = this.constructorRef
        ?: SpringErrorResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing "status" is checked on this path too, before the reflective call; the mask and the
    // null marker follow the three field values.
    return localConstructor.newInstance(
        responseCode ?: throw Util.missingProperty("responseCode", "status", reader),
        displayMessage,
        reasonCode,
        mask,
        null,
        )
  }

  override fun toJson(writer: JsonWriter, value_: SpringErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    responseCodeAdapter.toJson(writer, value_.responseCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.displayMessage)
    writer.name("reason_code")
    stringAdapter.toJson(writer, value_.reasonCode)
    writer.endObject()
  }
}
