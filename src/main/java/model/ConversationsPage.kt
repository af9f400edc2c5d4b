package model

/** One page of the chat user's conversations. */
data class ConversationsPage(val conversations: List<Conversation>)
