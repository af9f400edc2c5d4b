/*
 * ConversationAction pairing a conversation id with a Message, in the same shape as
 * DownloadAttachmentAction.
 */
package app.conversation.action

import model.Message

data class MessageReceived(val conversationId: String, val message: Message) : ConversationAction()
