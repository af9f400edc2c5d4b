package app.coroutines3

/**
 * The listener a chat screen registers with the chat client while it lives ([owner] the screen's
 * view model, [kind] which screen: 4 = the conversation list). The chat client names no callback.
 */
class ConversationKitListener(val owner: Any?, val kind: Int) : Listener
