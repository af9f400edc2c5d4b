/*
 * Converts one EwaTransactionResponse to and from a JSON object with ten keys. Only four adapters
 * are looked up, and each is shared by every field of its type. A String adapter serves
 * payoutDate, transferId and message, a second String adapter serves the nullable dueDate and
 * status, an Int adapter serves the four amounts, and a List adapter serves details. Nullability
 * is enforced by the checks in fromJson, not by which adapter a field uses.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionHistoryResponse_EwaTransactionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionHistoryResponse.EwaTransactionResponse>() {
  /**
   * The order of these names fixes the indexes that selectName returns, so the branches in
   * fromJson must stay in step with it; inserting a key between two others shifts every later
   * index.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("payoutDate", "dueDate", "amount",
      "outstandingAmount", "transferId", "tip", "fee", "status", "message", "details")

  private val payoutDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "payoutDate")

  /**
   * This is the same String lookup as payoutDateAdapter; only the declared type differs, which
   * lets its results be stored in nullable fields.
   */
  private val dueDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dueDate")

  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val detailsAdapter: JsonAdapter<List<TransactionHistoryResponse.EwaTransactionResponse.Detail>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      TransactionHistoryResponse.EwaTransactionResponse.Detail::class.java), emptySet(),
      "details")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("TransactionHistoryResponse.EwaTransactionResponse").
          append(')')
    }

  override
      fun fromJson(reader: JsonReader): TransactionHistoryResponse.EwaTransactionResponse {
    var payoutDate: String? = null
    var dueDate: String? = null
    var amount: Int? = null
    var outstandingAmount: Int? = null
    var transferId: String? = null
    var tip: Int? = null
    var fee: Int? = null
    var status: String? = null
    var message: String? = null
    var details: List<TransactionHistoryResponse.EwaTransactionResponse.Detail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payoutDate = payoutDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payoutDate", "payoutDate", reader)
        // There is no null check here: a JSON null and a key that never appears both leave dueDate
        // null, and the constructor call below accepts that.
        1 -> dueDate = dueDateAdapter.fromJson(reader)
        2 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> outstandingAmount = amountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("outstandingAmount", "outstandingAmount", reader)
        4 -> transferId = payoutDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferId",
            "transferId", reader)
        5 -> tip = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip", reader)
        6 -> fee = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
        7 -> status = dueDateAdapter.fromJson(reader)
        8 -> message = payoutDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // The whole details array goes through the List adapter. An empty array is valid, and a
        // failure in any Detail aborts this transaction.
        9 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the object is closed. A duplicate key simply
    // overwrites the earlier value, and a missing key is reported only once the whole object has
    // been read. For example, {"payoutDate":"x"} fails on amount, the first required field checked
    // after payoutDate.
    reader.endObject()
    return TransactionHistoryResponse.EwaTransactionResponse(
        payoutDate = payoutDate ?: throw Util.missingProperty("payoutDate", "payoutDate", reader),
        dueDate = dueDate,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        outstandingAmount = outstandingAmount ?:
            throw Util.missingProperty("outstandingAmount", "outstandingAmount", reader),
        transferId = transferId ?: throw Util.missingProperty("transferId", "transferId", reader),
        tip = tip ?: throw Util.missingProperty("tip", "tip", reader),
        fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
        status = status,
        message = message ?: throw Util.missingProperty("message", "message", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionHistoryResponse.EwaTransactionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including dueDate and status when they are null; how a null is written
    // is left to dueDateAdapter and the writer.
    writer.beginObject()
    writer.name("payoutDate")
    payoutDateAdapter.toJson(writer, value.payoutDate)
    writer.name("dueDate")
    dueDateAdapter.toJson(writer, value.dueDate)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("outstandingAmount")
    amountAdapter.toJson(writer, value.outstandingAmount)
    writer.name("transferId")
    payoutDateAdapter.toJson(writer, value.transferId)
    writer.name("tip")
    amountAdapter.toJson(writer, value.tip)
    writer.name("fee")
    amountAdapter.toJson(writer, value.fee)
    writer.name("status")
    dueDateAdapter.toJson(writer, value.status)
    writer.name("message")
    payoutDateAdapter.toJson(writer, value.message)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }
}
