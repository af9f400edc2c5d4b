package app.messages

/**
 * What the user is doing in a conversation, as the conversation screen reports it
 * (SendActivityData): typing started or stopped.
 */
enum class ActivityType {
    TYPING_START,
    TYPING_STOP,
}
