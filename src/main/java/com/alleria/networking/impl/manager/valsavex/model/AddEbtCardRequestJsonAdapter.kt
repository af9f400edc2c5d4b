/*
 * Converts AddEbtCardRequest to and from a JSON object whose only key is card_number, with Moshi's
 * String adapter handling the value. Reading throws when card_number is JSON null or missing, and
 * it skips any other key. Writing throws on a null request and otherwise always emits exactly one
 * key.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddEbtCardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddEbtCardRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card_number")

  private val cardNumberAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cardNumber")

  override fun toString(): String = "GeneratedJsonAdapter(AddEbtCardRequest)"

  override fun fromJson(reader: JsonReader): AddEbtCardRequest {
    var cardNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 when the key matches card_number and -1 for any other key. If
      // card_number appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> cardNumber = cardNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cardNumber", "card_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected here, after the whole object has been consumed, so the error
    // comes from missingProperty and not from unexpectedNull.
    return AddEbtCardRequest(
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddEbtCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_number")
    cardNumberAdapter.toJson(writer, value_.cardNumber)
    writer.endObject()
  }
}
