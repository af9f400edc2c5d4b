package app.event2

/**
 * Posted when sending a message fails.
 *
 * @property cause The throwable that caused the send to fail.
 */
data class SendMessageFailed(val cause: Throwable) : ChatEvent()
