/*
 * Converts VerifyPasscodeResponse to and from a JSON object holding a single is_passcode_correct
 * boolean, using Moshi. fromJson matches field names against options, records in a bit mask
 * whether the field arrived, and then either calls the primary constructor with the parsed value
 * or calls a reflected defaults constructor. toJson always writes the one field. The reflected
 * constructor is looked up at most once per successful cache write and kept in a volatile field
 * shared across calls.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyPasscodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPasscodeResponse>() {
  /**
   * selectName returns 0 for is_passcode_correct and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_passcode_correct")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPasscodeCorrect")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads reading this
   * field.
   */
  @Volatile
  private var constructorRef: Constructor<VerifyPasscodeResponse>? = null

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(VerifyPasscodeResponse)") }

  override fun fromJson(reader: JsonReader): VerifyPasscodeResponse {
    reader.beginObject()
    var isPasscodeCorrect: Boolean? = false
    // Bit 0 is cleared once is_passcode_correct has been read
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isPasscodeCorrect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPasscodeCorrect", "is_passcode_correct", reader)
          // Clearing bit 0 turns -1 (all bits set) into 0xfffffffe, the exact value tested after
          // the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when the field was read, so the parsed value can go straight to the primary
    // constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return VerifyPasscodeResponse(isPasscodeCorrect = isPasscodeCorrect as Boolean)
    }
    // A missing field falls back to the constructor's default value
    val localConstructor: Constructor<VerifyPasscodeResponse> = this.constructorRef
      ?: VerifyPasscodeResponse::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // The untouched mask -1 marks the parameter as absent, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(isPasscodeCorrect, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPasscodeResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("is_passcode_correct")
    booleanAdapter.toJson(writer, value_.isPasscodeCorrect)
    writer.endObject()
  }
}
