/*
 * Holds one auto-contribution schedule as read from JSON, with keys mapped by the @Json
 * annotations, and converts it to the app's AutoContribution by folding the pattern and week
 * interval into a single ContributionFrequency.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import pattern.Frequency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.wallet.savings.AutoContribution
import java.time.DayOfWeek
import java.time.ZonedDateTime
import app.savings.ContributionFrequency

@JsonClass(generateAdapter = true)
data class AutoContributionResponse(
    @Json(name = "next_contribution_timestamp")
    val nextContributionTimestamp: ZonedDateTime,
    @Json(name = "amount")
    val amountInCents: Int,
    @Json(name = "pattern_type")
    val patternType: Frequency,
    @Json(name = "day_of_week")
    val dayOfWeek: DayOfWeek?,
    @Json(name = "day_of_month")
    val dayOfMonth: Int?,
    @Json(name = "every_x_weeks")
    val everyXWeeks: Int?
) {
    fun toAutoContribution(): AutoContribution {
        val frequency = when (patternType) {
            Frequency.DAILY -> ContributionFrequency.DAILY
            // A weekly pattern needs every_x_weeks: 1 gives WEEKLY and 2 gives BIWEEKLY, while
            // null or any other number throws, so a WEEKLY response with every_x_weeks 3 fails the
            // whole conversion.
            Frequency.WEEKLY -> when (everyXWeeks) {
                1 -> ContributionFrequency.WEEKLY
                2 -> ContributionFrequency.BIWEEKLY
                else -> throw IllegalStateException("every_x_weeks should be in range [1,2]")
            }
            Frequency.MONTHLY -> ContributionFrequency.MONTHLY
        }
        // everyXWeeks is consumed above and not passed on, and dayOfWeek and dayOfMonth are copied
        // unchecked whatever the pattern.
        return AutoContribution(
            nextContributionTimestamp = nextContributionTimestamp,
            amountInCents = amountInCents,
            contributionFrequency = frequency,
            dayOfWeek = dayOfWeek,
            dayOfMonth = dayOfMonth
        )
    }
}
