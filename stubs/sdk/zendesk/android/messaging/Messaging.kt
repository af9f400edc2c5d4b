// Stand-in for the unserved Zendesk SDK (zendesk.android.messaging): only what the app calls.
package zendesk.android.messaging

import android.content.Context
import android.util.Log

/**
 * Zendesk messaging (the in-app chat), reached through Zendesk.instance.messaging. No messaging SDK
 * is present in this build, so it is never initialized: like the SDK's uninitialized instance,
 * showMessaging opens nothing and logs the reason.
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

/** The messaging of a Zendesk instance that was never initialized. */
internal object UninitializedMessaging : Messaging {
    override fun showMessaging(context: Context) {
        Log.e("Zendesk", "Messaging is not initialized: the SDK is not part of this build")
    }
}
