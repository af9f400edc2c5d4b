package app.banner2

/** The connection state a connection banner shows; [key] is the form it is saved under. */
enum class ConnectionState(val key: String) {
    CONNECTED("Connected"),
    DISCONNECTED("Disconnected"),
    RECONNECTING("Reconnecting"),
    RECONNECTED("Reconnected"),
}
