package app.conversation.action

/**
 * A request the chat client hands to its conversation service (log in, load more messages, send a
 * message ...); each request is one subclass in this package.
 */
sealed class ConversationAction
