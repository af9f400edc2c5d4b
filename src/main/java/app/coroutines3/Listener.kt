package app.coroutines3

/**
 * A listener registered with the chat client (ChatApi.addListener / removeListener). The chat
 * service that calls its listeners is not in the tree, so no callback member is named here.
 */
interface Listener
