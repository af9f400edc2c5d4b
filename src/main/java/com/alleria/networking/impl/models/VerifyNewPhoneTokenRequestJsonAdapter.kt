/*
 * Maps VerifyNewPhoneTokenRequest to and from JSON. fromJson loops over the object's keys,
 * dispatching on each key's index in options. Unknown keys are discarded, and the result is built
 * only after the closing brace. A null or missing field throws instead of returning a partial
 * object. toJson emits old_phone_number, new_phone_number and token in that order through a single
 * String adapter.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyNewPhoneTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyNewPhoneTokenRequest>() {
  /**
   * The index of each name matches a when branch below: 0 is the old number, 1 is the new number
   * and 2 is the token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("old_phone_number",
      "new_phone_number", "token")

  /**
   * This one adapter serves all three fields, since each of them is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPhoneNumber")

  override fun fromJson(reader: JsonReader): VerifyNewPhoneTokenRequest? {
    reader.beginObject()
    var oldPhoneNumber: String? = null
    var newPhoneNumber: String? = null
    var token: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A literal null for a field fails immediately rather than being treated as absent.
        0 -> oldPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "oldPhoneNumber", "old_phone_number", reader)
        1 -> newPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "newPhoneNumber", "new_phone_number", reader)
        2 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
      }
    }
    reader.endObject()
    // The elvis fallbacks catch keys that never appeared in the object, so an object such as
    // {"token":"x"} fails on oldPhoneNumber first.
    return VerifyNewPhoneTokenRequest(
        oldPhoneNumber = oldPhoneNumber ?:
            throw Util.missingProperty("oldPhoneNumber", "old_phone_number", reader),
        newPhoneNumber = newPhoneNumber ?:
            throw Util.missingProperty("newPhoneNumber", "new_phone_number", reader),
        token = token ?:
            throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyNewPhoneTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_phone_number")
    stringAdapter.toJson(writer, value_.oldPhoneNumber)
    writer.name("new_phone_number")
    stringAdapter.toJson(writer, value_.newPhoneNumber)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(VerifyNewPhoneTokenRequest)") }
}
