/*
 * An AccessAction rather than a ConversationAction, bundling a UserProcessor with a
 * ConversationKitStorage instance.
 */
package app.conversation.action

import app.user.UserProcessor

data class UserAccess(
    val userProcessor: UserProcessor,
    val conversationKitStorage: ConversationKitStorage
) : AccessAction()
