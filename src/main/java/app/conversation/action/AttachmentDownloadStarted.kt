/*
 * ConversationResult that wraps one Conversation, so data class equality compares only that
 * conversation.
 */
package app.conversation.action

import model.Conversation

data class AttachmentDownloadStarted(val conversation: Conversation) : ConversationResult()
