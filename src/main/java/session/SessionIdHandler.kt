package session

/**
 * Holds the id of the current foreground session. AppLifecycleTracker sets a new random id each
 * time the app comes to the foreground; empty until the first time.
 */
class SessionIdHandler {
    var sessionId: String = ""
}
