// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package zendesk.messaging.android.internal.conversationscreen

/** The conversation screen's view; kind 21 reads its static field [t] (R8's class-load access) before handing the state back. */
class ConversationScreenView {
    companion object {
        @JvmField
        val t: Any = Any()
    }
}
