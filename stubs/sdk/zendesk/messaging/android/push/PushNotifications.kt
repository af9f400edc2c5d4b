// Stand-in for the unserved Zendesk SDK (zendesk.messaging.android.push): only what the app calls.
package zendesk.messaging.android.push

import androidx.annotation.DrawableRes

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
}
