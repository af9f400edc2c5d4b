/*
 * Converts MetadataResponse to and from JSON. fromJson reads the four known keys, skips the rest,
 * and records in a bit mask which keys appeared. When all four appeared, the plain constructor is
 * called; otherwise a reflective call to the defaults-aware constructor fills the missing
 * parameters. toJson writes all four keys.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MetadataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "errorTitle", "errorDetail", "phoneLastFour")

  /**
   * The boxed Integer type lets "code" be JSON null without failing the read.
   */
  private val responseCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "responseCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorTitle")

  @Volatile
  private var constructorRef: Constructor<MetadataResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MetadataResponse)"

  override fun fromJson(reader: JsonReader): MetadataResponse {
    var responseCode: Int? = null
    var errorTitle: String? = null
    var errorDetail: String? = null
    var phoneLastFour: String? = null
    // Each bit left set makes the constructor use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          responseCode = responseCodeAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          errorTitle = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          errorDetail = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          phoneLastFour = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the four low bits cleared, so every key was present; e.g. a body with only
    // "code" leaves mask at -2 and takes the reflective path.
    if (mask == -16) {
      return MetadataResponse(
          responseCode = responseCode,
          errorTitle = errorTitle,
          errorDetail = errorDetail,
          phoneLastFour = phoneLastFour,
          )
    }
    val localConstructor: Constructor<MetadataResponse> = this.constructorRef
        ?: MetadataResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which parameters take their defaults, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(responseCode, errorTitle, errorDetail, phoneLastFour, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: MetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    responseCodeAdapter.toJson(writer, value_.responseCode)
    writer.name("errorTitle")
    stringAdapter.toJson(writer, value_.errorTitle)
    writer.name("errorDetail")
    stringAdapter.toJson(writer, value_.errorDetail)
    writer.name("phoneLastFour")
    stringAdapter.toJson(writer, value_.phoneLastFour)
    writer.endObject()
  }
}
