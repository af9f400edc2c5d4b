// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package persistence

/** The messaging UI's saved values: the open conversation and the text left in its composer. */
data class MessagingUiPersistence(val conversationId: String, val composerText: String?) {
    companion object {
        /**
         * copy with a default mask, as R8 calls it: a set bit keeps [source]'s field (bit 0 the
         * conversation id, bit 1 the composer text), a clear bit takes the value passed. Kind 20
         * passes ("", null, 5): the conversation stays, the composer text is cleared.
         */
        @JvmStatic
        fun copyOf(source: MessagingUiPersistence, conversationId: String, composerText: String?, mask: Int) =
            MessagingUiPersistence(
                if (mask and 1 != 0) source.conversationId else conversationId,
                if (mask and 2 != 0) source.composerText else composerText,
            )
    }
}
