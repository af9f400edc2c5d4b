/*
 * Wraps the list of savings goals that the API returns under "content".
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsGoalsResponse(
  @Json(name = "content")
  val savingsGoals: List<SavingsGoalResponse>
)
