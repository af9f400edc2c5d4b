/*
 * Reads and writes LogInCodeRequest as a JSON object with the single key phone_number. fromJson
 * skips unknown keys. It rejects a null value as soon as it is read, and a missing key after the
 * object closes. toJson writes that one key and nothing else.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogInCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogInCodeRequest>() {
      private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

      private val stringAdapter: JsonAdapter<String>

      init {
          this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "phoneNumber")
      }

      override fun fromJson(reader: JsonReader): LogInCodeRequest? {
          var phoneNumber: String? = null
          reader.beginObject()
          while (reader.hasNext()) {
              // Index -1 means a key other than phone_number, which selectName does not consume,
              // so skipName and skipValue drop the pair. If phone_number repeats, the last value
              // wins.
              when (reader.selectName(options)) {
                  -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      reader.skipValue()
                  }
                  0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
                          "phone_number", reader)
              }
          }
          reader.endObject()
          return LogInCodeRequest(
              phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone_number", reader)
          )
      }

      /**
       * A null request throws instead of producing JSON null.
       */
      override fun toJson(writer: JsonWriter, value_: LogInCodeRequest?) {
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("phone_number")
          stringAdapter.toJson(writer, value_.phoneNumber)
          writer.endObject()
      }

      override fun toString(): String = "GeneratedJsonAdapter(LogInCodeRequest)"
  }
