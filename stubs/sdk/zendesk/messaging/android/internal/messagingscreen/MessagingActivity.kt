// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): its conversation screen, plain.
package zendesk.messaging.android.internal.messagingscreen

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import zendesk.android.Zendesk

/**
 * Zendesk's messaging screen, which the chat of DefaultMessagingFactory opens (the app's manifest declares
 * it, as the SDK's own manifest would). Zendesk's messaging service can't be reached from this build, so
 * the screen is plain: its title and the user signed in to messaging (the name in the JWT that
 * Zendesk.loginUser took), or none. The app names the class (measurement.CoroutineTask kind 2 casts to
 * it) and reads its companion under the shrunk name [t].
 */
class MessagingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = Zendesk.instance.userName
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = "Messaging" })
                addView(TextView(context).apply { text = if (user.isNullOrBlank()) "Not signed in" else "Signed in as $user" })
            },
        )
    }

    /** The class's companion object. */
    companion object t
}
