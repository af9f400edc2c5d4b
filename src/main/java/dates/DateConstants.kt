package dates

import java.time.format.DateTimeFormatter

/** Date formats shared by the input screens. */
object DateConstants {
    /** A full date, e.g. "March 5, 2025". */
    val FULL_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
}
