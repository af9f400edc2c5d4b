package analytics

import analyticsevents.AnalyticsEvent

/** The messaging screen was opened. */
data object MessagingScreenOpened : AnalyticsEvent

/** A conversation was opened from the messaging screen. */
data object ConversationOpened : AnalyticsEvent

/** A conversation was opened from a notification. */
data object NotificationConversationOpened : AnalyticsEvent

/** A conversation that was not opened directly was closed. */
data object ConversationClosed : AnalyticsEvent

/** An action on a messaging screen: the screen's name, where it came from and the action. */
data class ScreenActionEvent(val screenName: String, val source: String, val action: String) : AnalyticsEvent
