/*
 * ConversationAction carrying one ConnectionStatus value and nothing else.
 */
package app.conversation.action

import app.event2.ConnectionStatus

data class NetworkConnectionStatusUpdate(
    val connectionStatus: ConnectionStatus
) : ConversationAction()
