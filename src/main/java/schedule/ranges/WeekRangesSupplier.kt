package schedule.ranges

import android.util.Range
import com.alleria.support.impl.model.Schedule
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * ids 0 to 6 return a single day's range, with Sunday as 0. Any other id returns the merged list
 * of ranges for the whole week.
 */
internal class WeekRangesSupplier(
  val schedule: Schedule,
  val id: Int,
) : () -> Any? {

  override operator fun invoke(): Any? {
    // The result is Any? because one branch returns a single time range and the other returns a
    // list of Range.
    return when (id) {
      0 -> schedule.timeRangeFor(DayOfWeek.SUNDAY)
      1 -> schedule.timeRangeFor(DayOfWeek.MONDAY)
      2 -> schedule.timeRangeFor(DayOfWeek.TUESDAY)
      3 -> schedule.timeRangeFor(DayOfWeek.WEDNESDAY)
      4 -> schedule.timeRangeFor(DayOfWeek.THURSDAY)
      5 -> schedule.timeRangeFor(DayOfWeek.FRIDAY)
      6 -> schedule.timeRangeFor(DayOfWeek.SATURDAY)
      else -> {
        // The week is framed by the previous Saturday and the next Sunday
        val ranges = listOf(
          DayTimeRangeWithWeekOffset(DayOfWeek.SATURDAY, schedule.seventhRange, -1),
          DayTimeRangeWithWeekOffset(DayOfWeek.SUNDAY, schedule.firstRange),
          DayTimeRangeWithWeekOffset(DayOfWeek.MONDAY, schedule.secondRange),
          DayTimeRangeWithWeekOffset(DayOfWeek.TUESDAY, schedule.thirdRange),
          DayTimeRangeWithWeekOffset(DayOfWeek.WEDNESDAY, schedule.fourthRange),
          DayTimeRangeWithWeekOffset(DayOfWeek.THURSDAY, schedule.fifthRange),
          DayTimeRangeWithWeekOffset(DayOfWeek.FRIDAY, schedule.sixthRange),
          DayTimeRangeWithWeekOffset(DayOfWeek.SATURDAY, schedule.seventhRange, 0),
          DayTimeRangeWithWeekOffset(DayOfWeek.SUNDAY, schedule.firstRange, 1),
        ).mapNotNull { dayRange ->
          val timeRange = dayRange.timeRange
          if (timeRange == null) {
            null
          } else {
            val lower = schedule.toZonedDateTime(timeRange.start, dayRange.dayOfWeek, dayRange.weekOffset)
            val upper = schedule.toZonedDateTime(timeRange.end, dayRange.dayOfWeek, dayRange.weekOffset)
            // Range rejects a lower bound after the upper bound; such entries are skipped
            try {
              Range(lower, upper)
            } catch (e: Exception) {
              null
            }
          }
        }

        // The result is an empty list when no day has a time range.
        val first = ranges.firstOrNull()
        if (first == null) {
          emptyList<Range<ZonedDateTime>>()
        } else {
          val merged = ArrayList<Range<ZonedDateTime>>()
          var current: Range<ZonedDateTime> = first
          // Only neighbouring entries are compared, so this relies on the list above being in
          // chronological order.
          for ((index, next) in ranges.withIndex()) {
            if (index != 0) {
              // Ranges that overlap or are at most a minute apart are joined
              current = if (next.lower.minusMinutes(1) <= current.upper) {
                // For example, 09:00–17:00 followed by 17:01–20:00 becomes 09:00–20:00, while a
                // next range starting at 17:02 stays separate.
                Range(current.lower, next.upper)
              } else {
                // A gap closes the current range and starts a new one from next.
                merged.add(current)
                next
              }
            }
          }
          // The last current range has not been added yet, and the contains check keeps it from
          // being added twice.
          if (!merged.contains(current)) {
            merged.add(current)
          }
          merged
        }
      }
    }
  }
}
