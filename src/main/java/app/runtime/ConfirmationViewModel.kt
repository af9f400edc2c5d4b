package app.runtime

import app.report.EventMetadata
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records a non-fatal error through the crash controller (TaskDispatcher kind 0; the Firebase
 * Crashlytics controller and its writers are package-private in the served SDK, so this names what
 * the branch uses).
 */
interface ConfirmationViewModel {
    val controller: CrashController

    interface CrashController {
        /** Set while an uncaught exception is being handled; null before the handler is installed. */
        val crashHandler: CrashHandler?
        val sessionWriter: EventWriter

        /** The open session's id; null when no session is open. */
        fun currentSessionId(): String?
    }

    interface CrashHandler {
        val isHandlingCrash: AtomicBoolean
    }

    interface EventWriter {
        fun persistEvent(event: Throwable?, thread: Thread, type: String, metadata: EventMetadata, isFatal: Boolean)
    }
}
