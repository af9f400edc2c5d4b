// Stand-in for the unserved Zendesk SDK (zendesk.messaging.android.push): only what the app calls.
package zendesk.messaging.android.push

import android.content.Context
import androidx.annotation.DrawableRes
import notifications.NotificationFactory

/** Settings of the chat's push notifications. */
object PushNotifications {
    @DrawableRes
    @Volatile
    private var smallIconId: Int = 0

    /** The small icon the chat's notifications show. */
    @JvmStatic
    fun setNotificationSmallIconId(@DrawableRes iconId: Int) {
        smallIconId = iconId
    }

    /** The small icon id, under the name the notification code reads. */
    @JvmStatic
    val smallIconRes: Int
        get() = smallIconId

    /** Shows the chat's push messages; null until the chat is set up, and then nothing is shown. */
    @Volatile
    @JvmStatic
    var handler: NotificationHandler? = null

    /** Turns one push message's data into a notification. */
    fun interface NotificationHandler {
        fun j(context: Context, messageData: Map<*, *>, factory: NotificationFactory, @DrawableRes smallIconRes: Int)
    }
}
