/*
 * Holds two balance amounts as whole numbers, read from the snake_case keys amount_owed and
 * amount_due.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TransactionBalanceResponse(
  @Json(name = "amount_owed") public val amountOwed: Int,
  @Json(name = "amount_due") public val amountDue: Int,
)
