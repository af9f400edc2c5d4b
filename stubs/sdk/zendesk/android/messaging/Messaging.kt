// Stand-in for the unserved Zendesk SDK (zendesk.android.messaging): only what the app calls.
package zendesk.android.messaging

import android.content.Context
import android.util.Log

/**
 * Zendesk messaging (the in-app chat), reached through Zendesk.instance.messaging: the chat that the
 * MessagingFactory handed to Zendesk.initialize makes (DefaultMessagingFactory: the SDK's conversation
 * screen); before set-up, like the SDK's uninitialized instance, showMessaging opens nothing and logs it.
 */
interface Messaging {

    /** Opens the conversation screen. */
    fun showMessaging(context: Context)

    companion object {
        @Volatile
        private var registeredDelegate: MessagingDelegate? = null

        /** The app's handler for links tapped in a conversation; null lets the SDK open them. */
        val delegate: MessagingDelegate?
            get() = registeredDelegate

        /** Sets the handler the conversation asks before it opens a tapped link. */
        @JvmStatic
        fun setDelegate(messagingDelegate: MessagingDelegate?) {
            registeredDelegate = messagingDelegate
        }
    }
}

/** The messaging of a Zendesk instance that was never initialized (or set up with no messaging factory). */
internal object UninitializedMessaging : Messaging {
    override fun showMessaging(context: Context) {
        Log.e("Zendesk", "Messaging is not initialized")
    }
}
