package app.event2

import app.coroutines3.Listener
import model.ChatState
import model.Message
import model.Participant
import model.SettingKey
import model.User

/**
 * The chat client the support screens talk to ([ChatClientImpl]). Actions that hand back the
 * service's answer return it as Any?; the paged loads, profile fetch and login return a [ChatResult].
 */
interface ChatApi {
    suspend fun refreshUser()
    suspend fun createConversation(title: String, userId: String): Any?
    suspend fun updateConversation(message: Message, conversationId: String): Any?
    suspend fun getCurrentUser(): User?
    suspend fun renameConversation(id: Int?, title: String): Any?
    suspend fun setFontScale(conversationId: String, scale: Double): Any?
    suspend fun deleteConversation(conversationId: String)
    suspend fun refreshData(): Any?
    suspend fun loadMessagesPage(page: Int?): ChatResult
    suspend fun addParticipant(participant: Participant, conversationId: String)
    suspend fun fetchPage(page: Int?): Any?
    suspend fun updateTitle(conversationId: String, message: Message)
    suspend fun setPageSize(size: Int)
    suspend fun fetchAvatar(conversationId: String): Any?
    suspend fun fetchProfile(): ChatResult
    suspend fun setRetryDelay(delay: Int): Any?
    suspend fun clearSession()
    suspend fun fetchConversation(conversationId: String): Any?
    suspend fun setNotificationsEnabled(type: Int, enabled: Boolean): Any?
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    suspend fun resumeConversation(jwt: String): ChatResult
    suspend fun getConversations(): Any?
    suspend fun sendMessage(data: SettingKey)
    fun getState(): ChatState
    fun dispatchEvent(event: Any?)

    // The calls of the chat screen's repository (app.conversation2.FormFieldRepository); each
    // result is a [PersistedUserResult] holding the value named, or a [Failure].

    /** The chat user of this session, if one is signed in (the same as [getCurrentUser]). */
    suspend fun getUser(): User? = getCurrentUser()

    /** The chat user of this session, if one is signed in (the conversation list asks before loading). */
    suspend fun fetchActiveUser(): User? = getCurrentUser()

    /** Creates the chat user, with the conversation of [formId] if one is given; holds the [User]. */
    suspend fun persistConversationsForUpdates(formId: String?): ChatResult

    /** One page of the user's conversations from [offset]; holds a model.ConversationsPage. */
    suspend fun getConversations(offset: Int, refresh: Boolean): ChatResult

    /** The conversation [id]; holds a model.Conversation. */
    suspend fun getConversation(id: String): ChatResult = fetchConversation(id) as ChatResult

    /** The conversation [id] with its message page [index]; holds a model.Conversation. */
    suspend fun loadConversation(index: Int?, id: String): ChatResult

    /** Starts a conversation of the signed-in user, with the form [formId] if given; holds it. */
    suspend fun createConversation(formId: String?): ChatResult
}
