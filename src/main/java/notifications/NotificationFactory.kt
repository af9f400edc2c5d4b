package notifications

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * What the chat's push handler builds its notification with: a builder on the chat's channel
 * ("MESSAGING_NOTIFICATION_CHANNEL_ID") and the context that posts it (app.dispatch2.SuspendBlock kind 11).
 */
class NotificationFactory(
    val builder: NotificationCompat.Builder,
    val context: Context,
)
