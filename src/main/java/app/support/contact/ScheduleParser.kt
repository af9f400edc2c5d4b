package app.support.contact

import app.logging.LoggerRegistry
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale

class ScheduleParser {
    /**
     * Any exception while parsing is logged and turned into a null result.
     */
    fun parseSchedule(scheduleJson: String): Schedule? = try {
        scheduleJson.toSchedule()
    } catch (e: Exception) {
        for (logger in LoggerRegistry.loggers) {
            logger.logWithThrowable("Could not resolve calling class name", null, e)
        }

        null
    }
}

/**
 * The support hours text: seven fields separated by ';', Sunday first, each "HH:mm-HH:mm" or
 * "null" for a closed day (e.g. "null;08:30-17:00;...;null"). The times are read in the user's own
 * time zone and locale. A text that is not seven such fields throws.
 */
private fun String.toSchedule(): Schedule {
    val days = split(';').map { field ->
        val day = field.trim()
        if (day == "null") {
            null
        } else {
            val (lower, upper) = day.split('-').map { LocalTime.parse(it.trim()) }
            LocalTimeRange(lower = lower, upper = upper)
        }
    }
    require(days.size == 7) { "Expected 7 days of support hours, got ${days.size}" }
    val zone = ZoneId.systemDefault()
    return Schedule(
        scheduleZone = zone,
        userZone = zone,
        locale = Locale.getDefault(),
        firstRange = days[0],
        secondRange = days[1],
        thirdRange = days[2],
        fourthRange = days[3],
        fifthRange = days[4],
        sixthRange = days[5],
        seventhRange = days[6],
    )
}
