/*
 * ConversationResult carrying a non-null integration id string, compared by value.
 */
package app.conversation.action

data class IntegrationIdCached(val integrationId: String) : ConversationResult()
