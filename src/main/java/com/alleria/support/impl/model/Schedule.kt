/*
 * Holds a support schedule as seven optional time ranges, with a schedule zone, a user zone and a
 * locale, and answers when support is open. Per-day and whole-week range lists are built lazily
 * from this object on first read and then cached. Every day placement applies the locale's week
 * definition to today's date.
 */
package com.alleria.support.impl.model

import android.os.Parcelable
import android.util.Range
import kotlinx.parcelize.Parcelize
import schedule.ranges.WeekRangesSupplier
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.WeekFields
import java.util.Locale

@Parcelize
class Schedule(
    val scheduleZone: ZoneId,
    val userZone: ZoneId,
    val locale: Locale,
    val firstRange: LocalTimeRange?,
    val secondRange: LocalTimeRange?,
    val thirdRange: LocalTimeRange?,
    val fourthRange: LocalTimeRange?,
    val fifthRange: LocalTimeRange?,
    val sixthRange: LocalTimeRange?,
    val seventhRange: LocalTimeRange?,
) : Parcelable {
    /**
     * Each list is computed once, on first access, by a WeekRangesSupplier given this schedule and
     * the day's index.
     */
    val sundayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 0))
    val mondayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 1))
    val tuesdayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 2))
    val wednesdayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 3))
    val thursdayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 4))
    val fridayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 5))
    val saturdayRanges by lazy(WeekRangesSupplier<List<LocalTimeRange>>(schedule = this, dayIndex = 6))
    /**
     * Index 7 yields the whole week as zoned date-time ranges, which intersectWithDay and
     * isOpenNow both read.
     */
    val allRanges by lazy(WeekRangesSupplier<List<Range<ZonedDateTime>>>(schedule = this, dayIndex = 7))

    /**
     * Returns the time-of-day parts of every whole-week range that overlaps the given day in the
     * user's zone. Example: in a Monday-first locale, calling this on a Sunday with MONDAY uses
     * the Monday six days earlier.
     */
    fun intersectWithDay(toIntersect: DayOfWeek): List<LocalTimeRange> {
        // The day is placed in the current week using the locale's week definition
        val startOfDay = LocalTime
            .of(0, 0)
            .atDate(LocalDate.now().with(WeekFields.of(locale).dayOfWeek(), toIntersect.getLong(WeekFields.of(locale).dayOfWeek())))
            .atZone(userZone)
        // Ends at 23:59, so the day's last minute lies outside the day range.
        val endOfDay = LocalTime
            .of(23, 59)
            .atDate(LocalDate.now().with(WeekFields.of(locale).dayOfWeek(), toIntersect.getLong(WeekFields.of(locale).dayOfWeek())))
            .atZone(userZone)
        val completeRange = Range(startOfDay, endOfDay)

        // Range.intersect throws when ranges do not overlap; that exception, or one from
        // LocalTimeRange, becomes null, which mapNotNull drops.
        return allRanges.mapNotNull {
            try {
                val intersection = completeRange.intersect(it)
                val userRangeLower = (intersection.lower as ZonedDateTime).toLocalTime()
                val userRangeUpper = (intersection.upper as ZonedDateTime).toLocalTime()
                LocalTimeRange(lower = userRangeLower, upper = userRangeUpper)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Example: 09:00 with weekIndex 1 lands on that weekday of next week; with scheduleZone UTC+2
     * and userZone UTC it comes back as 07:00.
     */
    fun toUserTime(localTime: LocalTime, dayOfWeek: DayOfWeek, weekIndex: Long): ZonedDateTime = localTime
            .atDate(
                LocalDate.now()
                    .with(WeekFields.of(locale).dayOfWeek(), dayOfWeek.getLong(WeekFields.of(locale).dayOfWeek()))
                    .plusWeeks(weekIndex)
            )
            .atZone(scheduleZone)
            .withZoneSameInstant(userZone)

    fun getRangesFor(weekDay: DayOfWeek): List<LocalTimeRange> = when (weekDay) {
        DayOfWeek.SUNDAY -> sundayRanges
        DayOfWeek.MONDAY -> mondayRanges
        DayOfWeek.TUESDAY -> tuesdayRanges
        DayOfWeek.WEDNESDAY -> wednesdayRanges
        DayOfWeek.THURSDAY -> thursdayRanges
        DayOfWeek.FRIDAY -> fridayRanges
        DayOfWeek.SATURDAY -> saturdayRanges
    }

    /**
     * An empty list gives false; otherwise true when the current moment in userZone lies in any
     * range, both ends included.
     */
    fun isOpenNow() = allRanges.takeIf { it.isNotEmpty() }?.any { ZonedDateTime.now(userZone) in it }
            ?: false
}
