package app.ui2

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * The month labels of the rewards history rows (earned rewards and rewards history screens): the
 * row's year-month as the month's full name and the year, e.g. "March 2024".
 */

private val monthLabelFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)

/** The earned rewards screen's label for a history row's month. */
fun parseUserInfo(yearMonth: YearMonth): String = yearMonth.format(monthLabelFormat)

/** The rewards history screen's label for a row's month. */
fun formatDisplayText(yearMonth: YearMonth): String = parseUserInfo(yearMonth)
