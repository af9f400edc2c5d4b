/*
 * ConversationAction whose only field is a single non-null jwt string.
 */
package app.conversation.action

data class LoginUser(val jwt: String) : ConversationAction()
