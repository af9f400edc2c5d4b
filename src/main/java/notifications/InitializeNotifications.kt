package notifications

import android.content.Context
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import push.PushRegistry

/**
 * Sets up push notifications once the user is signed in: reads the device's Firebase messaging
 * token and hands it to the push registry and to Braze, the same as a new token does
 * (NotificationsService.onNewToken). A token that can't be read leaves both as they are.
 */
class InitializeNotifications(private val context: Context) {

    suspend operator fun invoke() {
        val token = try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return
        PushRegistry.pushTokenValue = token
        Braze.getInstance(context).registeredPushToken = token
    }
}
