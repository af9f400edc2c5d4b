package app.event2

/**
 * Posted when the [connectionStatus] changes.
 *
 * @property connectionStatus The new status.
 */
data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ChatEvent()
