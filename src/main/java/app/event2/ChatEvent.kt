package app.event2

/** An event the chat service posts to its listeners. */
abstract class ChatEvent {
    /** The unread message count changed. */
    data class UnreadCountChanged(val unreadCount: Int) : ChatEvent()

    /** The chat session failed with [cause]. */
    data class Failure(val cause: Throwable) : ChatEvent()
}
