package schedule.ranges

import android.util.Range
import com.alleria.support.impl.model.Schedule
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * ids 0 to 6 return that day's time ranges, with Sunday as 0. Any other id returns the merged list
 * of ranges for the whole week.
 */
internal class WeekRangesSupplier<T>(
  val schedule: Schedule,
  val dayIndex: Int,
) : () -> T {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): T = supply() as T

  private fun supply(): Any {
    // One branch returns a day's list of LocalTimeRange and the other a list of Range, so the
    // caller names the type it expects.
    return when (dayIndex) {
      0 -> schedule.intersectWithDay(DayOfWeek.SUNDAY)
      1 -> schedule.intersectWithDay(DayOfWeek.MONDAY)
      2 -> schedule.intersectWithDay(DayOfWeek.TUESDAY)
      3 -> schedule.intersectWithDay(DayOfWeek.WEDNESDAY)
      4 -> schedule.intersectWithDay(DayOfWeek.THURSDAY)
      5 -> schedule.intersectWithDay(DayOfWeek.FRIDAY)
      6 -> schedule.intersectWithDay(DayOfWeek.SATURDAY)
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
            val lower = schedule.toUserTime(timeRange.lower, dayRange.dayOfWeek, dayRange.weekOffset)
            val upper = schedule.toUserTime(timeRange.upper, dayRange.dayOfWeek, dayRange.weekOffset)
            // Range rejects a lower bound after the upper bound; such entries are skipped
            try {
              Range<ZonedDateTime>(lower, upper)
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
