package app.session

/** The session whose entries are written to its store (app.runtime.TaskDispatcher kind 3). */
interface SessionWriter {
    val store: Any?
    val sessionId: Any?
}
