/*
 * Converts a TransactionBalanceResponse to and from a JSON object with the keys amount_owed and
 * amount_due. Both keys are required and must not be null, and unknown keys are skipped. fromJson
 * gathers values into nullable locals while scanning and checks them only after endObject. The
 * error for a missing key therefore names the JSON key and the reader path.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionBalanceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionBalanceResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("amount_owed", "amount_due")

  /**
   * One Int adapter serves both amounts, even though the lookup names only amountOwed. Values must
   * be exact integers: 250 or 250.0 reads as 250, while 250.5 makes the reader throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amountOwed")

  /**
   * 48 is 21 for the prefix, plus 26 for the type name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TransactionBalanceResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): TransactionBalanceResponse {
    var amountOwed: Int? = null
    var amountDue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amountOwed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountOwed",
            "amount_owed", reader)

        1 -> amountDue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountDue",
            "amount_due", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionBalanceResponse(
        amountOwed = amountOwed ?: throw Util.missingProperty("amountOwed", "amount_owed", reader),
        amountDue = amountDue ?: throw Util.missingProperty("amountDue", "amount_due", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionBalanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount_owed")
    intAdapter.toJson(writer, value.amountOwed)
    writer.name("amount_due")
    intAdapter.toJson(writer, value.amountDue)
    writer.endObject()
  }
}
