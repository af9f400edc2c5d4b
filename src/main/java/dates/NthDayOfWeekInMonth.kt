package dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.temporal.TemporalAdjusters

/**
 * The [n]th [dayOfWeek] of [month] in [year] (n = 3 with MONDAY is the third Monday). An [n]
 * beyond the month's last such day runs into the next month, as TemporalAdjusters.dayOfWeekInMonth
 * does.
 */
fun nthDayOfWeekInMonth(year: Int, month: Month, dayOfWeek: DayOfWeek, n: Int): LocalDate =
    LocalDate.of(year, month, 1).with(TemporalAdjusters.dayOfWeekInMonth(n, dayOfWeek))
