package model

/**
 * A chat message as ChatApi takes it (updateConversation, updateTitle) and the conversation
 * actions carry it (PrepareMessage, MessageReceived, LoadMoreMessages). The app's own callers
 * read no field of it; the chat repository's fields come with the chat stack.
 */
class Message
