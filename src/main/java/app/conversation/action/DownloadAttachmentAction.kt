/*
 * ConversationAction naming a conversation id together with one Message it refers to.
 */
package app.conversation.action

import model.Message

data class DownloadAttachmentAction(val conversationId: String, val message: Message) : ConversationAction()
