package app.event2

import model.Message

/**
 * Posted after a new page of messages is loaded.
 *
 * @property listOfMessages Newly loaded messages.
 * @property conversationId The conversation id they belong to.
 */
data class LoadMoreMessages(val listOfMessages: List<Message>, val conversationId: String) : ChatEvent()
