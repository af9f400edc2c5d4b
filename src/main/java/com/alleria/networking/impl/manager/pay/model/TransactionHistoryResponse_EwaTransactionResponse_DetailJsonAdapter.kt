/*
 * Converts one Detail to and from a JSON object with the keys message, type and date. message and
 * type share one String adapter and must be present and non-null, while date is optional and may
 * be null. Parsing collects values while scanning, skips other keys, and builds the Detail only
 * after endObject.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.time.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionHistoryResponse_EwaTransactionResponse_DetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionHistoryResponse.EwaTransactionResponse.Detail>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("message", "type", "date")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * ZonedDateTime is not one of Moshi's built-in types, so the Moshi instance passed in must have
   * an adapter for it. The lookup runs once here, so a missing adapter fails when this class is
   * constructed rather than during a parse.
   */
  private val dateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "date")

  /**
   * 78 is 21 for the prefix, plus 56 for the type name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("TransactionHistoryResponse.EwaTransactionResponse.Detail").
          append(')')
    }

  override
      fun fromJson(reader: JsonReader): TransactionHistoryResponse.EwaTransactionResponse.Detail {
    var message: String? = null
    var type: String? = null
    var date: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        1 -> type = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        // An absent key and an explicit null both leave date null.
        2 -> date = dateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionHistoryResponse.EwaTransactionResponse.Detail(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        date = date
    )
  }

  override fun toJson(writer: JsonWriter,
      value: TransactionHistoryResponse.EwaTransactionResponse.Detail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("type")
    messageAdapter.toJson(writer, value.type)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.endObject()
  }
}
