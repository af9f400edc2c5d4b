/*
 * Reads and writes LogInRequest as a JSON object with the keys phone_number and verification_code.
 * fromJson collects both into nullable locals, skipping any other key, and constructs the request
 * once the object is closed. Both keys are therefore required, and neither may be JSON null.
 * toJson emits phone_number before verification_code.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogInRequest>() {
      private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
      "verification_code")

      private val stringAdapter: JsonAdapter<String>

      init {
          // Both fields share this one String adapter.
          this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "phoneNumber")
      }

      override fun fromJson(reader: JsonReader): LogInRequest? {
          var phoneNumber: String? = null
          var verificationCode: String? = null
          reader.beginObject()
          while (reader.hasNext()) {
              // Indexes 0 and 1 follow the order in options. -1 marks an unknown key, which
              // selectName leaves unread, so its name and its value are skipped.
              when (reader.selectName(options)) {
                  -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      reader.skipValue()
                  }
                  0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
                          "phone_number", reader)
                  1 -> verificationCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                          "verificationCode", "verification_code", reader)
              }
          }
          reader.endObject()
          // Arguments are checked in field order, so an object missing both keys reports
          // phone_number first.
          return LogInRequest(
              phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone_number", reader),
              verificationCode = verificationCode ?: throw missingProperty("verificationCode",
                      "verification_code", reader)
          )
      }

      /**
       * Writes nothing and throws when the request is null.
       */
      override fun toJson(writer: JsonWriter, value_: LogInRequest?) {
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("phone_number")
          stringAdapter.toJson(writer, value_.phoneNumber)
          writer.name("verification_code")
          stringAdapter.toJson(writer, value_.verificationCode)
          writer.endObject()
      }

      override fun toString(): String = "GeneratedJsonAdapter(LogInRequest)"
  }
