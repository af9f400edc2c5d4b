package app.util

import java.time.ZonedDateTime

/** Date arithmetic of the transaction lists. */
object DateUtils {
    /**
     * Whole calendar days between [first] and [second], in either order (never negative), as an
     * Int (see app.ui3.daysBetween): two times on the same day give 0.
     */
    fun daysBetween(first: ZonedDateTime, second: ZonedDateTime): Int =
        app.ui3.daysBetween(first, second).toInt()
}
