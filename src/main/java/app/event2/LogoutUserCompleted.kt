package app.event2

/**
 * Posted when a logout flow completes.
 *
 * @property result The result of the logout.
 */
data class LogoutUserCompleted(val result: ChatResult) : ChatEvent()
