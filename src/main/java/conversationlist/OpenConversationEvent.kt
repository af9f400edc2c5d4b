/*
 * Event naming a conversation to open; its toString prints ConversationScreen.
 */
package conversationlist

internal data class OpenConversationEvent(val conversationId: String) : DisconnectAccountState {
    override fun toString(): String = "ConversationScreen(conversationId=$conversationId)"
}
