package conversationlist

/**
 * A one-off request of the conversation list to its fragment (ConversationListViewModel.actions):
 * open a conversation (OpenConversationEvent) or ask for the notification permission
 * (ConfirmationState).
 */
internal sealed interface DisconnectAccountState

/** Asks the fragment to request the notification permission. */
internal data object ConfirmationState : DisconnectAccountState
