package zendesk.messaging.internal

/** What the messaging screen shows. */
sealed interface MessagingScreenState

/** Nothing (before the first screen, and after the screen was closed). */
data object ScreenHidden : MessagingScreenState

/** The screen to show is being worked out. */
data object ScreenLoading : MessagingScreenState

/** [destination] is shown; [openedDirectly] when it was opened by conversation id or notification. */
data class ScreenShown(val openedDirectly: Boolean, val destination: MessagingDestination) : MessagingScreenState

/** A destination of the messaging screen. */
sealed interface MessagingDestination

/** A conversation ([conversationId] null: a new one), opened from notification [notificationId] if set. */
data class ConversationDestination(val conversationId: String?, val notificationId: Int?) : MessagingDestination

/** The conversation list. */
data object ConversationListDestination : MessagingDestination

/** The events of the messaging screen (MessagingViewModel.onEvent). */
sealed interface MessagingScreenEvent

/** Show the entry screen again (the saved messaging screen). */
data object OpenEntryScreen : MessagingScreenEvent

/** The conversation [conversationId] was started. */
data class ConversationStarted(val conversationId: String) : MessagingScreenEvent

/** The messaging screen was closed. */
data object ScreenClosed : MessagingScreenEvent
