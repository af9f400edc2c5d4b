// Stand-in for the unserved Zendesk SDK (zendesk.android.messaging): only what the app calls.
package zendesk.android.messaging

/** Builds the messaging (chat UI) of a Zendesk instance; handed to Zendesk.initialize. */
interface MessagingFactory {
    /** The messaging of the instance that Zendesk.initialize sets up. */
    fun create(): Messaging
}
