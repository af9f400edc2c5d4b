/*
 * Implements ChatApi by turning almost every call into an action object and handing it to the one
 * ChatService, whose dispatch result is returned as is or cast to ChatResult. Reads of the current
 * user, stored conversations and state go straight to the service's access strategy or state, not
 * through dispatch. Listeners live in the service's own list, so adding or removing them here
 * changes what the service posts to. One mutex serialises only the page-load, profile-fetch and
 * JWT-login calls against each other; all other calls may run concurrently.
 */
package app.event2

import app.conversation.action.AddParticipant
import app.conversation.action.AppAccess
import app.conversation.action.ChatService
import app.conversation.action.ClearSession
import app.conversation.action.CreateFormConversation
import app.conversation.action.CreateUser
import app.conversation.action.CreateConversation
import app.conversation.action.DeleteConversation
import app.conversation.action.DownloadAttachmentAction
import app.conversation.action.FetchPage
import app.conversation.action.FetchProfile
import app.conversation.action.GetConversation
import app.conversation.action.GetConversations
import app.conversation.action.GetWaitTimeForConversation
import app.conversation.action.LoadConversation
import app.conversation.action.LoadMessagesPage
import app.conversation.action.LoadMoreMessages
import app.conversation.action.LoginUser
import app.conversation.action.PrepareMessage
import app.conversation.action.RefreshData
import app.conversation.action.RefreshUser
import app.conversation.action.RenameConversation
import app.conversation.action.SetNotificationsEnabled
import app.conversation.action.SetPageSize
import app.conversation.action.SetRetryDelay
import app.conversation.action.UpdateSetting
import app.conversation.action.UserAccess
import app.coroutines3.Listener
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.ChatState
import model.Message
import model.Participant
import model.SettingKey
import model.User
import support.ContactSupportNavigator

class ChatClientImpl(
    private val service: ChatService,
    contactSupportNavigator: ContactSupportNavigator,
) : ChatApi {
    /**
     * Guards only loadMessagesPage, fetchProfile and resumeConversation, so at most one of those
     * dispatches runs at a time.
     */
    private val mutex = Mutex()

    override suspend fun refreshUser() {
        service.dispatch(RefreshUser)
    }

    override suspend fun createConversation(title: String, userId: String) =
        service.dispatch(CreateConversation(title, userId))

    override suspend fun updateConversation(message: Message, conversationId: String) =
        service.dispatch(PrepareMessage(message, conversationId))

    override suspend fun getCurrentUser(): User? {
        // Yields null when the access strategy is not UserAccess or when any link in the chain is
        // null.
        return (service.accessStrategy as? UserAccess)?.userProcessor?.sessionProcessor?.userStorage?.getUser()
    }

    override suspend fun renameConversation(id: Int?, title: String) =
        service.dispatch(RenameConversation(title, id))

    /**
     * LoadMoreMessages here is the imported action class, since an explicit import wins over the
     * same-named event class in this package.
     */
    override suspend fun setFontScale(conversationId: String, scale: Double) =
        service.dispatch(LoadMoreMessages(conversationId, scale))

    override suspend fun deleteConversation(conversationId: String) {
        service.dispatch(DeleteConversation(conversationId))
    }

    override suspend fun refreshData() =
        service.dispatch(RefreshData)

    override suspend fun loadMessagesPage(page: Int?): ChatResult =
        mutex.withLock { service.dispatch(LoadMessagesPage(page)) as ChatResult }

    override suspend fun addParticipant(participant: Participant, conversationId: String) {
        service.dispatch(AddParticipant(participant, conversationId))
    }

    override suspend fun fetchPage(page: Int?) =
        service.dispatch(FetchPage(page))

    override suspend fun updateTitle(conversationId: String, message: Message) {
        service.dispatch(DownloadAttachmentAction(conversationId, message))
    }

    override suspend fun setPageSize(size: Int) {
        service.dispatch(SetPageSize(size))
    }

    override suspend fun fetchAvatar(conversationId: String) =
        service.dispatch(GetWaitTimeForConversation(conversationId))

    override suspend fun fetchProfile(): ChatResult =
        mutex.withLock { service.dispatch(FetchProfile) as ChatResult }

    override suspend fun setRetryDelay(delay: Int) =
        service.dispatch(SetRetryDelay(delay))

    override suspend fun clearSession() {
        service.dispatch(ClearSession)
    }

    override suspend fun fetchConversation(conversationId: String) =
        service.dispatch(GetConversation(conversationId))

    override suspend fun setNotificationsEnabled(type: Int, enabled: Boolean) =
        service.dispatch(SetNotificationsEnabled(type, enabled))

    override fun addListener(listener: Listener) {
        // Nothing stops the same listener from being added twice.
        service.listeners.add(listener)
    }

    override fun removeListener(listener: Listener) {
        // Removes every entry equal to the listener, so a listener added twice is removed
        // completely in one call.
        service.listeners.removeAll { it == listener }
    }

    /**
     * Logging in with the JWT shares the mutex, so it cannot overlap a page load or profile fetch
     * started through this client.
     */
    override suspend fun resumeConversation(jwt: String): ChatResult =
        mutex.withLock { service.dispatch(LoginUser(jwt)) as ChatResult }

    /**
     * Each branch loads from the storage held by its own strategy, and the stored value is
     * returned untyped.
     */
    override suspend fun getConversations(): Any? =
        when (val access = service.accessStrategy) {
            is AppAccess -> access.conversationKitStorage.load()
            is UserAccess -> access.conversationKitStorage.load()
        }

    override suspend fun sendMessage(data: SettingKey) {
        service.dispatch(UpdateSetting(data))
    }

    override fun getState(): ChatState = service.state

    override fun dispatchEvent(event: Any?) {
        // Wraps the single event, even null, in a one-element list for the service's post.
        service.post(listOf(event))
    }

    // The calls of the chat screen's repository and the conversation list (ChatApi's later members).

    override suspend fun persistConversationsForUpdates(formId: String?): ChatResult =
        service.dispatch(CreateUser(formId)) as ChatResult

    override suspend fun getConversations(offset: Int, refresh: Boolean): ChatResult =
        service.dispatch(GetConversations(offset, refresh)) as ChatResult

    override suspend fun loadConversation(index: Int?, id: String): ChatResult =
        service.dispatch(LoadConversation(index, id)) as ChatResult

    /**
     * Differs from the two-argument createConversation by taking only a nullable form id and
     * returning a ChatResult.
     */
    override suspend fun createConversation(formId: String?): ChatResult =
        service.dispatch(CreateFormConversation(formId)) as ChatResult
}
