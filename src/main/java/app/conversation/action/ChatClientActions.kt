package app.conversation.action

import model.Participant
import model.SettingKey

// The requests of the chat client (app.event2.ChatClientImpl) that no other file holds; each carries
// exactly what the client passes.

/** Refreshes the signed-in chat user. */
object RefreshUser : ConversationAction()

/** Starts a conversation titled [title] for the chat user [userId]. */
data class CreateConversation(val title: String, val userId: String) : ConversationAction()

/** Renames the conversation [id] to [title]. */
data class RenameConversation(val title: String, val id: Int?) : ConversationAction()

/** Deletes the conversation [conversationId]. */
data class DeleteConversation(val conversationId: String) : ConversationAction()

/** Reloads the service's data. */
object RefreshData : ConversationAction()

/** Loads the message page [page] (null: the first). */
data class LoadMessagesPage(val page: Int?) : ConversationAction()

/** Adds [participant] to the conversation [conversationId]. */
data class AddParticipant(val participant: Participant, val conversationId: String) : ConversationAction()

/** Loads the page [page] (null: the first). */
data class FetchPage(val page: Int?) : ConversationAction()

/** Sets the page size of later loads. */
data class SetPageSize(val size: Int) : ConversationAction()

/** Loads the chat user's profile. */
object FetchProfile : ConversationAction()

/** Sets the delay before a failed request is retried. */
data class SetRetryDelay(val delay: Int) : ConversationAction()

/** Ends the chat session. */
object ClearSession : ConversationAction()

/** Turns the notifications of [type] on or off. */
data class SetNotificationsEnabled(val type: Int, val enabled: Boolean) : ConversationAction()

/** Hands the setting [data] to the service. */
data class UpdateSetting(val data: SettingKey) : ConversationAction()

/** Creates the chat user, with the conversation of [formId] if one is given (answered as CreateUserResult's result). */
data class CreateUser(val formId: String?) : ConversationAction()

/** Loads one page of the user's conversations from [offset] (answered as GetConversationsResult's result). */
data class GetConversations(val offset: Int, val refresh: Boolean) : ConversationAction()

/** Loads the conversation [conversationId] with its message page [index]. */
data class LoadConversation(val index: Int?, val conversationId: String) : ConversationAction()

/** Starts a conversation of the signed-in user with the form [formId], if given (answered as CreateConversationResult's result). */
data class CreateFormConversation(val formId: String?) : ConversationAction()
