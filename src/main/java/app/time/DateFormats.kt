package app.time

import java.time.format.DateTimeFormatter

/** Date formats of the rewards screens. */
object DateFormats {
    /** A medium date as the app shows it elsewhere, e.g. "Mar 5, 2025". */
    val MEDIUM_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
}
