package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import app.config.AppBuildConfig
import app.events.LoggingEventListener
import app.initializer.InAppModule
import app.initializer.InitializerType
import app.logging.LoggerImpl
import app.logging.LoggerRegistry
import app.reporting.RemoteLogger

class LoggingPlugin(
    private val context: Context,
    private val loggingEventListener: LoggingEventListener,
    private val branchBuildConfig: AppBuildConfig,
) : InAppModule() {
    /**
     * Tag returned by getLogType to identify this module.
     */
    private val logType = InitializerType.LOGGING

    override fun getLogType(): InitializerType = logType

    override fun register() {
        // Exactly one logger is chosen and then added to the shared registry.
        val loggerImplementations = mutableListOf<LoggerImpl>()

        // Debuggable and alpha builds log through the event listener, release builds remotely
        if (
            context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 ||
            branchBuildConfig.isAlpha
        ) {
            loggerImplementations.add(LoggerImpl(loggingEventListener))
        } else {
            loggerImplementations.add(LoggerImpl(RemoteLogger.instance()))
        }

        LoggerRegistry.loggers.addAll(loggerImplementations)
    }
}
