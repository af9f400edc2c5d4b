/*
 * Pairs a weekday with an optional time range and a week offset, where 0 means the current week.
 */
package schedule.ranges

import com.alleria.support.impl.model.LocalTimeRange
import java.time.DayOfWeek

internal data class DayTimeRangeWithWeekOffset(
  val dayOfWeek: DayOfWeek,
  val timeRange: LocalTimeRange?,
  val weekOffset: Long = 0,
)
