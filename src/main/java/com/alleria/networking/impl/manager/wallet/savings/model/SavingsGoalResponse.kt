/*
 * Holds one savings goal as the API returns it, with JSON keys bound to Kotlin properties, and
 * converts it to the domain SavingsGoal through toSavingsGoal.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.alleria.models.api.wallet.savings.SavingsGoal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class SavingsGoalResponse(
  @Json(name = "uuid")
  val id: String,
  @Json(name = "goal_date")
  val goalDate: LocalDate?,
  @Json(name = "goal_amount")
  val goalAmountInCents: Int?,
  @Json(name = "available_balance")
  val availableBalanceInCents: Int,
  @Json(name = "auto_contribution")
  val autoContributionResponse: AutoContributionResponse?
) {
  /**
   * Copies the fields one to one; a null auto_contribution stays null instead of being converted.
   */
  fun toSavingsGoal(): SavingsGoal = SavingsGoal(
      id = id,
      goalDate = goalDate,
      goalAmountInCents = goalAmountInCents,
      availableBalanceInCents = availableBalanceInCents,
      autoContribution = autoContributionResponse?.toAutoContribution()
  )
}
