package app.conversation.action

import app.coroutines3.Listener
import model.ChatState

/**
 * The chat service the chat client ([app.event2.ChatClientImpl]) hands its requests to: each request is
 * one [ConversationAction], answered by [dispatch] (a [app.event2.ChatResult] for the paged loads, the
 * profile fetch, the log-in and the user and conversation creation). The chat SDK that implements it is
 * not served, so nothing in the tree implements it.
 */
interface ChatService {
    /** How the service reaches its stored conversations: as the app, or as the signed-in chat user. */
    val accessStrategy: AccessAction

    /** The listeners registered through the chat client, in the order they were added. */
    val listeners: MutableList<Listener>

    /** The service's current state (ChatApi.getState). */
    val state: ChatState

    /** Carries out [action] and gives back the service's answer. */
    suspend fun dispatch(action: ConversationAction): Any?

    /** Hands [events] to the service's event processing, in list order. */
    fun post(events: List<Any?>)
}

/** The chat service's access before a chat user exists: the app's own conversation store. */
data class AppAccess(val conversationKitStorage: ConversationKitStorage) : AccessAction()
