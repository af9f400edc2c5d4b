package app.ui2

import android.os.Build
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Date-related helper functions.
 */
object DateFormatUtils {
    /**
     * Helper function to format a date as "EEE, MMM d" (e.g. "Mon, Jan 1")
     */
    fun formatWeekdayMonthDay(date: LocalDate): String {
        // ofPattern uses the default locale, so weekday and month names follow the device
        // language.
        return date.format(DateTimeFormatter.ofPattern("EEE, MMM d"))
    }

    /**
     * Helper function to format a date as "yyyy-MM" (e.g. "2023-01")
     */
    fun formatYearMonth(date: LocalDate): String {
        // The day is dropped, and the month is zero-padded to two digits.
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM"))
    }

    /**
     * Returns true if bit 0x8000 is set in the flags.
     */
    fun isFlagSet(flags: Int): Boolean {
        return (flags and 0x8000) != 0
    }

    /**
     * Returns true if the flag combination is supported on this API level.
     */
    fun isCompatibilityFlag(flags: Int): Boolean {
        // Only the listed values pass. 32768 and 32783 need API 30 or higher, and every other
        // value is false.
        return when (flags) {
            33023, 0 -> true
            15 -> true
            32768 -> Build.VERSION.SDK_INT >= 30
            32783 -> Build.VERSION.SDK_INT > 29
            255 -> true
            else -> false
        }
    }
}

/** A month as a list title, e.g. "January 2024", with month names in the device language. */
fun formatMonthTitle(yearMonth: YearMonth): String =
    yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
