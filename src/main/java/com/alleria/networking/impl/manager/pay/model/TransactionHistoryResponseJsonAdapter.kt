/*
 * Converts a TransactionHistoryResponse to and from a JSON object whose only known key is
 * "transactions". Parsing reads the whole array through a List adapter obtained from Moshi, which
 * hands each element to the adapter Moshi supplies for EwaTransactionResponse. A failure in any
 * element therefore aborts the whole response. The key must be present and not null, but an empty
 * array is accepted and yields an empty list. Other keys are skipped.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionHistoryResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("transactions")

  /**
   * Types.newParameterizedType builds the List<EwaTransactionResponse> type at runtime, because
   * List::class.java alone would lose the element type.
   */
  private val transactionsAdapter: JsonAdapter<List<TransactionHistoryResponse.EwaTransactionResponse>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      TransactionHistoryResponse.EwaTransactionResponse::class.java), emptySet(),
      "transactions")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TransactionHistoryResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): TransactionHistoryResponse {
    var transactions: List<TransactionHistoryResponse.EwaTransactionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactions = transactionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactions", "transactions", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionHistoryResponse(
        transactions = transactions ?: throw Util.missingProperty("transactions", "transactions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactions")
    transactionsAdapter.toJson(writer, value.transactions)
    writer.endObject()
  }
}
