package app.conversation2

import app.ui3.ScreenEvent

/**
 * Event to persist draft composer text.
 *
 * @property conversationId The ID of the current conversation.
 * @property composerText The text to persist.
 */
data class PersistComposerText(
    val conversationId: String,
    val composerText: String,
) : ScreenEvent()
