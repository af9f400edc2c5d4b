/*
 * Converts VerifyNewPhoneCodeResponse to and from a JSON object with one email key. fromJson scans
 * every key but keeps only email, and fails if that value is null or absent. toJson writes just
 * that one key.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyNewPhoneCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyNewPhoneCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): VerifyNewPhoneCodeResponse? {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
      }
    }
    reader.endObject()
    // If the object had no email key, the local is still null and missingProperty is thrown after
    // the object has been fully consumed.
    return VerifyNewPhoneCodeResponse(
        email = email ?:
            throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyNewPhoneCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(VerifyNewPhoneCodeResponse)") }
}
