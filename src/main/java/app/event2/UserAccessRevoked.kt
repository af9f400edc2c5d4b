package app.event2

/**
 * Posted when the user's access to the chat is revoked.
 *
 * @property cause The throwable that caused the revocation.
 */
data class UserAccessRevoked(val cause: Throwable) : ChatEvent()
