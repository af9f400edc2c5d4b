/*
 * Start-up module that adds one logger implementation to the global LoggerRegistry. Debuggable or
 * alpha builds get a logger backed by the event listener. All other builds get one backed by
 * Firebase Crashlytics.
 */
package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import app.config.AppBuildConfig
import app.debugdrawer.LoggingEventListener
import app.initializer.InAppModule
import app.initializer.InitializerType
import app.logging.LoggerImpl
import app.logging.LoggerRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoggingPlugin(
    private val context: Context,
    private val loggingEventListener: LoggingEventListener,
    private val branchBuildConfig: AppBuildConfig,
) : InAppModule() {
    /**
     * Identifies this module among the start-up modules.
     */
    override val type = InitializerType.LOGGING

    /**
     * The debuggable flag comes from the installed app's ApplicationInfo. Any debuggable build
     * therefore takes the listener path even when isAlpha is false.
     */
    override fun initialize() {
        val loggerImplementations = mutableListOf<LoggerImpl>()

        // Debuggable and alpha builds log through the event listener, release builds remotely
        if (
            context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 ||
            branchBuildConfig.isAlpha
        ) {
            loggerImplementations.add(LoggerImpl(loggingEventListener))
        } else {
            loggerImplementations.add(LoggerImpl(FirebaseCrashlytics.getInstance(), 1))
        }

        // The registry is added to and never cleared, so each further call to initialize registers
        // one more logger.
        LoggerRegistry.loggers.addAll(loggerImplementations)
    }
}
