package com.alleria.support.impl.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Contact support: the organisation's support hours decide whether the phone option is offered
 * (isOpenNow) and which hours the phone screen lists for each day (getRangesFor), in the user's own zone.
 */
class ScheduleTest {
    /** A schedule with [hours] (Sunday first, null = closed) read in [scheduleZone] and shown in [userZone]. */
    private fun schedule(scheduleZone: ZoneId, userZone: ZoneId, hours: List<LocalTimeRange?>) = Schedule(
        scheduleZone, userZone, Locale.US, hours[0], hours[1], hours[2], hours[3], hours[4], hours[5], hours[6],
    )

    private fun range(lower: String, upper: String) = LocalTimeRange(LocalTime.parse(lower), LocalTime.parse(upper))

    private fun week(vararg open: Pair<DayOfWeek, LocalTimeRange>): List<LocalTimeRange?> =
        List(7) { i -> open.firstOrNull { it.first.value % 7 == i }?.second }

    @Test
    fun hoursAreShownInTheUsersZoneAndSplitAtTheUsersMidnight() {
        // Monday 17:00-21:00 at UTC-5 is Monday 22:00 to Tuesday 02:00 for a user at UTC.
        val s = schedule(ZoneOffset.ofHours(-5), ZoneOffset.UTC, week(DayOfWeek.MONDAY to range("17:00", "21:00")))

        assertEquals(listOf(range("22:00", "23:59")), s.getRangesFor(DayOfWeek.MONDAY))
        assertEquals(listOf(range("00:00", "02:00")), s.getRangesFor(DayOfWeek.TUESDAY))
        assertEquals(emptyList<LocalTimeRange>(), s.getRangesFor(DayOfWeek.SUNDAY))
    }

    @Test
    fun hoursRunningIntoTheNextDayAreJoinedAndAGapKeepsRangesApart() {
        val s = schedule(
            ZoneOffset.UTC, ZoneOffset.UTC,
            week(
                DayOfWeek.MONDAY to range("09:00", "23:59"),
                DayOfWeek.TUESDAY to range("00:00", "12:00"),
                DayOfWeek.THURSDAY to range("09:00", "17:00"),
            ),
        )

        val ranges = s.allRanges
        assertEquals(2, ranges.size)
        // Monday evening runs on into Tuesday's hours: one opening, Monday 09:00 to Tuesday 12:00.
        assertEquals(DayOfWeek.MONDAY, ranges[0].lower.dayOfWeek)
        assertEquals(LocalTime.of(9, 0), ranges[0].lower.toLocalTime())
        assertEquals(DayOfWeek.TUESDAY, ranges[0].upper.dayOfWeek)
        assertEquals(LocalTime.of(12, 0), ranges[0].upper.toLocalTime())
        // Wednesday is closed: Thursday is an opening of its own.
        assertEquals(DayOfWeek.THURSDAY, ranges[1].lower.dayOfWeek)
        assertEquals(LocalTime.of(17, 0), ranges[1].upper.toLocalTime())
    }

    @Test
    fun phoneSupportIsOpenOnlyWithinTheHours() {
        val zone = ZoneId.systemDefault()
        val allDay = range("00:00", "23:59")
        // Open all day every day: open now.
        assertTrue(schedule(zone, zone, List(7) { allDay }).isOpenNow())
        // No hours at all: closed.
        assertFalse(schedule(zone, zone, List(7) { null }).isOpenNow())
        // Open all day, but only on another weekday than today: closed now.
        val otherDay = LocalDate.now(zone).dayOfWeek.plus(3)
        assertFalse(schedule(zone, zone, week(otherDay to allDay)).isOpenNow())
    }
}
