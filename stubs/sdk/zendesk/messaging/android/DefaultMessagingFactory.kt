// Stand-in for the unserved Zendesk SDK (zendesk.messaging.android): only what the app calls.
package zendesk.messaging.android

import android.content.Context
import android.content.Intent
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The SDK's own conversation screens as the messaging of a Zendesk instance. */
class DefaultMessagingFactory : MessagingFactory {
    override fun create(): Messaging = object : Messaging {
        override fun showMessaging(context: Context) {
            context.startActivity(Intent(context, MessagingActivity::class.java))
        }
    }
}
