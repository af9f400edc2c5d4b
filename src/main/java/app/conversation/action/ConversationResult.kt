package app.conversation.action

/**
 * What the conversation service reports back for a [ConversationAction] (a created user, a
 * fetched conversation, a wait time ...); each result is one subclass in this package.
 */
sealed class ConversationResult
