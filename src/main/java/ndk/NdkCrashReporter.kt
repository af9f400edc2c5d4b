package ndk

import app.logging.SdkLogger

/** A native crash found on the next start: when, which signal, and the native stack. */
class NdkCrashLog(
    val timestamp: Long,
    val signalName: String,
    val stacktrace: String,
)

/**
 * The last native crash and what was known at that moment (the last view event, user and network
 * info), kept until it was reported to both targets ("rum" and "logs"; UiTaskRunnable kind 5).
 */
class NdkCrashReporter(val internalLogger: SdkLogger) {
    var lastCrashLog: NdkCrashLog? = null
    var lastViewEvent: Map<String, Any?>? = null
    var lastUserInfo: Map<String, Any?>? = null
    var lastNetworkInfo: Map<String, Any?>? = null
    var rumProcessed: Boolean = false
    var logsProcessed: Boolean = false
}

/** The messages the NDK crash reporting logs. */
object NdkMessages {
    val viewIdsUnreadable: () -> String = { "Error while reading the view ids of the last view event" }
    val logsFeatureMissing: () -> String = { "The logs feature is not registered: the NDK crash is not logged" }
    val rumFeatureMissing: () -> String = { "The RUM feature is not registered: the NDK crash is not reported" }
}
