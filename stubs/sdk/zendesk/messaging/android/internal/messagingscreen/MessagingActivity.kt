// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): only the members the app calls.
package zendesk.messaging.android.internal.messagingscreen

import androidx.appcompat.app.AppCompatActivity

/**
 * Zendesk's messaging screen. The app names the class (measurement.CoroutineTask kind 2 casts to
 * it) and reads its companion under the shrunk name [t].
 */
class MessagingActivity : AppCompatActivity() {

    /** The class's companion object. */
    companion object t
}
