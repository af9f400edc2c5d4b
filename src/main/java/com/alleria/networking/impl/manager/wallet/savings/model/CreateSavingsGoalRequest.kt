/*
 * Request body for creating a savings goal, in which both the goal amount and the goal date may be
 * null.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
internal data class CreateSavingsGoalRequest(
    @Json(name = "goal_amount")
    val goalAmount: Int?,
    @Json(name = "goal_date")
    val goalDate: LocalDate?
)
