package app.event2

/** The connection state of the chat session, as posted with [ConnectionStatusChanged]. */
enum class ConnectionStatus {
    NONE,
    LOADING,
    CONNECTED,
    CONNECTED_REALTIME,
    DISCONNECTED,
    FAILED,
}
