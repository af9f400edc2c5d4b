package app.logging

/**
 * The logger of the app's event/batch SDK code: a message built on demand ([messageBuilder]) at a
 * level (android.util.Log's values: 4 info, 5 warning, ...) for one target or several.
 */
interface SdkLogger {
    fun log(
        level: Int,
        target: LogTarget,
        messageBuilder: () -> String,
        throwable: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null,
    )

    fun log(
        level: Int,
        targets: List<LogTarget>,
        messageBuilder: () -> String,
        throwable: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null,
    )
}

/** The same logger under the name the file helpers take it by. */
typealias InternalLogger = SdkLogger

/**
 * The compiled callers' calls of [SdkLogger.log] with default arguments (the last argument is the
 * defaults mask; the masks used leave onlyOnce and additionalProperties at their defaults).
 * Files name this class `K1_2`.
 */
object SdkLogs {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(logger: SdkLogger, level: Int, target: LogTarget, messageBuilder: () -> String, throwable: Throwable?, mask: Int) =
        logger.log(level, target, messageBuilder, throwable)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(logger: SdkLogger, level: Int, targets: Collection<LogTarget>, messageBuilder: () -> String, throwable: Throwable?, mask: Int) =
        logger.log(level, targets.toList(), messageBuilder, throwable)
}
