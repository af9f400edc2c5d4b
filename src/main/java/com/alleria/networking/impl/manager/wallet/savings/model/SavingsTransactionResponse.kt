/*
 * Describes one savings transaction as returned by the API. Every property is non-null, so the
 * adapter rejects any of the seven keys being missing or null, and "amount" is bound to
 * amountInCents as an Int.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import savings.ContributionKind

@JsonClass(generateAdapter = true)
data class SavingsTransactionResponse(
  @Json(name = "token")
  val token: String,
  @Json(name = "type")
  val type: ContributionKind,
  @Json(name = "description")
  val description: String,
  @Json(name = "formatted_type")
  val formattedType: String,
  @Json(name = "created_time")
  val createdTime: ZonedDateTime,
  @Json(name = "currency_code")
  val currencyCode: String,
  @Json(name = "amount")
  val amountInCents: Int
)
