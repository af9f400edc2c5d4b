// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package conversation

/** The conversation screen's store (Zendesk's ConversationScreen store), which kinds 14 and 15 wrap. */
class ConversationStore

/** The conversation screen's state (kind 21 hands it back unchanged). */
class ConversationScreenState

/** Kind 15's wrapper of a store (the conversation screen's onTyping callback); [kind] picks its action. */
class StoreHandler(val store: ConversationStore, val kind: Int)
