package app.ui3

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Whole calendar days between [first] and [second], in either order (never negative): both are
 * taken as dates in [first]'s zone, so two times on the same day give 0 and any two times on
 * consecutive days give 1.
 */
fun daysBetween(first: ZonedDateTime, second: ZonedDateTime): Long =
    abs(ChronoUnit.DAYS.between(first.toLocalDate(), second.withZoneSameInstant(first.zone).toLocalDate()))
