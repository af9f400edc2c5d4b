package app.conversation2

import app.ui3.ScreenEvent

/**
 * Event to load more (older) messages for pagination.
 *
 * @property conversationId The ID of the current conversation.
 * @property beforeTimestamp Messages older than this timestamp are loaded.
 */
data class LoadMoreMessages(
    val conversationId: String,
    val beforeTimestamp: Double,
) : ScreenEvent()
