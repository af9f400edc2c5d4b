package delegates

import app.logging.Logger2
import kotlin.properties.ReadOnlyProperty

/**
 * Reads the logger held by [delegate] through a local delegated property.
 */
fun resolveLogger(delegate: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    // As a local delegated property, getValue receives a null receiver and runs on each read of
    // logger.
    val logger: Logger2 by delegate
    return logger
}
