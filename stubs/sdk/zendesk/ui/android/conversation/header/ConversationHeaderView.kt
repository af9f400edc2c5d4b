// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package zendesk.ui.android.conversation.header

/** The conversation header's view; kind 22 reads its static field [d] (R8's class-load access) before handing the state back. */
class ConversationHeaderView {
    companion object {
        @JvmField
        val d: Any = Any()
    }
}
