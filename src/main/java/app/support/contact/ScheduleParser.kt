package app.support.contact

import app.logging.LoggerRegistry
import com.alleria.support.impl.model.Schedule
import indexed.toSchedule

/**
 * Any exception while parsing is logged and turned into a null result.
 */
fun parseSchedule(scheduleJson: String): Schedule? = try {
    scheduleJson.toSchedule()
} catch (e: Exception) {
    for (logger in LoggerRegistry.loggers) {
        logger.log(null, "Could not resolve calling class name", e)
    }

    null
}
