/*
 * Parcelable schedule for recurring savings contributions. It holds an integer amount in cents, a
 * frequency, the next run as a zoned timestamp, and an optional weekday or day of month.
 */
package com.alleria.models.api.wallet.savings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.time.DayOfWeek
import java.time.ZonedDateTime

import app.savings.ContributionFrequency

@Parcelize
data class AutoContribution(
    val nextContributionTimestamp: ZonedDateTime,
    val amountInCents: Int,
    val contributionFrequency: ContributionFrequency,
    val dayOfWeek: DayOfWeek?,
    val dayOfMonth: Int?
): Parcelable
