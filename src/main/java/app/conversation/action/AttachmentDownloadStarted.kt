package app.conversation.action

import app.model.Conversation

/**
 * This result carries the whole conversation rather than only an id.
 */
data class AttachmentDownloadStarted(val conversation: Conversation) : ConversationResult()
