/*
 * Converts PushTokenizeRequestData to and from a JSON object with a single opaque_payment_card
 * string. The String adapter is typed nullable, so a JSON null and an absent key both leave the
 * field null, and no check throws. Unknown keys are skipped.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DigitalWalletProvisionResponse_PushTokenizeRequestDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletProvisionResponse.PushTokenizeRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("opaque_payment_card")

  private val stringAdapter: JsonAdapter<String?>

  init {
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "opaquePaymentCard")
  }

  override fun fromJson(reader: JsonReader): DigitalWalletProvisionResponse.PushTokenizeRequestData {
    var opaquePaymentCard: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // The string is stored as read, without checking or decoding it; a repeated key keeps
          // the last value.
          0 -> opaquePaymentCard = stringAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return DigitalWalletProvisionResponse.PushTokenizeRequestData(opaquePaymentCard)
  }

  override fun toJson(writer: JsonWriter, value_: DigitalWalletProvisionResponse.PushTokenizeRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opaque_payment_card")
    // The field is passed through unchanged, so a value read by fromJson is written back as the
    // same string.
    stringAdapter.toJson(writer, value_.opaquePaymentCard)
    writer.endObject()
  }

  override fun toString(): String = buildString(76) { append("GeneratedJsonAdapter(DigitalWalletProvisionResponse.PushTokenizeRequestData)") }
}
