package app.report

/** A non-fatal event's session, time (seconds) and custom keys (app.runtime.TaskDispatcher kind 0). */
class EventMetadata(
    val sessionId: String,
    val timestampSeconds: Long,
    val customAttributes: Map<String, String>,
)

/** Writes a session's entries (app.runtime.TaskDispatcher kind 3). */
interface SessionStore {
    fun writeEntries(sessionId: String?, entries: List<*>?)
}
