// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package effects

import conversation.ConversationStore

/** Kind 14's wrapper of a store (the conversation screen's onSeeLatestViewClicked callback); [kind] picks its action. */
class StoreEffect(val store: ConversationStore, val kind: Int)
