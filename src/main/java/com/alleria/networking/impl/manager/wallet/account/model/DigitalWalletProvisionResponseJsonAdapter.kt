/*
 * Converts DigitalWalletProvisionResponse to and from a JSON object whose one known key holds the
 * nested tokenize data, which is handed to the nested adapter obtained from Moshi. Nothing is
 * required: a missing or null key yields a response with null data.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DigitalWalletProvisionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletProvisionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push_tokenize_request_data")

  private val pushTokenizeRequestDataAdapter: JsonAdapter<DigitalWalletProvisionResponse.PushTokenizeRequestData?>

  init {
    pushTokenizeRequestDataAdapter = moshi.adapter(DigitalWalletProvisionResponse.PushTokenizeRequestData::class.java, emptySet(), "pushTokenizeRequestData")
  }

  override fun fromJson(reader: JsonReader): DigitalWalletProvisionResponse {
    var pushTokenizeRequestData: DigitalWalletProvisionResponse.PushTokenizeRequestData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // A repeated key overwrites the earlier value; the nested adapter consumes the whole
          // inner object.
          0 -> pushTokenizeRequestData = pushTokenizeRequestDataAdapter.fromJson(reader)
          -1 -> {
            // Unknown keys are skipped, name and value, so extra fields do not break parsing.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // No missing-property check is made because the field is nullable.
    return DigitalWalletProvisionResponse(pushTokenizeRequestData)
  }

  override fun toJson(writer: JsonWriter, value_: DigitalWalletProvisionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_tokenize_request_data")
    pushTokenizeRequestDataAdapter.toJson(writer, value_.pushTokenizeRequestData)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(DigitalWalletProvisionResponse)") }
}
