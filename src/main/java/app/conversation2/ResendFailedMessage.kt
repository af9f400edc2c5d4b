package app.conversation2

import app.messages.FailedEntry
import app.ui3.ScreenEvent

/**
 * Event to resend a previously failed message.
 *
 * @property failedMessage The failed message to resend.
 * @property conversationId The ID of the current conversation.
 */
data class ResendFailedMessage(
    val failedMessage: FailedEntry,
    val conversationId: String,
) : ScreenEvent()
