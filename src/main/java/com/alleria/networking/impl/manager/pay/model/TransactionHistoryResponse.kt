/*
 * Describes the transaction-history payload: a list of transactions, each with whole-number
 * amounts, string dates and identifiers, and a list of detail entries. Only dueDate, status and a
 * detail's date may be null, and every other property is required. A detail's date is held as a
 * ZonedDateTime rather than a string.
 */
package com.alleria.networking.impl.manager.pay.model

import java.time.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TransactionHistoryResponse(
  @Json(name = "transactions") public val transactions: List<EwaTransactionResponse>,
) {
  @JsonClass(generateAdapter = true)
  public data class EwaTransactionResponse(
    @Json(name = "payoutDate") public val payoutDate: String,
    @Json(name = "dueDate") public val dueDate: String?,
    @Json(name = "amount") public val amount: Int,
    @Json(name = "outstandingAmount") public val outstandingAmount: Int,
    @Json(name = "transferId") public val transferId: String,
    @Json(name = "tip") public val tip: Int,
    @Json(name = "fee") public val fee: Int,
    @Json(name = "status") public val status: String?,
    @Json(name = "message") public val message: String,
    @Json(name = "details") public val details: List<Detail>,
  ) {
    @JsonClass(generateAdapter = true)
    public data class Detail(
      @Json(name = "message") public val message: String,
      @Json(name = "type") public val type: String,
      @Json(name = "date") public val date: ZonedDateTime?,
    )
  }
}
