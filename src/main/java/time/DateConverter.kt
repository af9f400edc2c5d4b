package time

import java.time.format.DateTimeFormatter
import java.util.Date

/** Dates as the messaging events carry them. */
object DateConverter {
    /** [date] as an ISO-8601 instant (UTC), e.g. 2024-05-01T12:00:00Z. */
    fun toTimestamp(date: Date): String = DateTimeFormatter.ISO_INSTANT.format(date.toInstant())
}
