package app.conversation2

import app.messages.ActivityType
import app.ui3.ScreenEvent

/**
 * Event to send activity data (e.g. typing start or stop).
 *
 * @property activityData The activity to send.
 * @property conversationId The ID of the current conversation.
 */
data class SendActivityData(
    val activityData: ActivityType,
    val conversationId: String,
) : ScreenEvent()
