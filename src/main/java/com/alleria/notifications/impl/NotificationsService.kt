/*
 * Receives Firebase push messages for the app session and routes each one by the spec that
 * PushRegistry derives from its data. Before routing, it reads the session's user id and the
 * installation id, and it drops the message if either is blank. Branch messages create a
 * high-importance notification channel, register the push handler and pass the data to
 * PushRegistry. Braze messages go to Braze's own handler. New tokens are stored in both
 * PushRegistry and Braze, and onMessageReceived relies on onCreate having set
 * appSessionAccountManager first.
 */
package com.alleria.notifications.impl

import android.app.NotificationChannel
import android.app.NotificationManager
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import handlers.pushHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.google.firebase.messaging.FirebaseMessagingService as PushMessagingService
import push.PushRegistry
import push.PushSpec
import session.AppSessionAccountManager

@AndroidEntryPoint
public class NotificationsService : PushMessagingService() {
  @Inject
  public lateinit var appSessionAccountManager: AppSessionAccountManager

  // @AndroidEntryPoint's generated base injects the service in onCreate; nothing generates it here, so the service
  // takes its field from the application's component itself.
  override fun onCreate() {
    super.onCreate()
    val component = (application as app.generated.GeneratedComponentManager<*>).generatedComponent() as app.di2.WalletComponent
    appSessionAccountManager = AppSessionAccountManager(component.sessionManager2Provider.get() as auth.SessionManager2)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // runBlocking holds the calling thread until both ids are read on the IO dispatcher, so the
    // blank check below sees the values that were read.
    val (userId, installationId) = runBlocking(Dispatchers.IO) {
      Pair(appSessionAccountManager.sessionValue.userId, AppInstallationId.get())
    }

    // Messages are ignored until both a user id and an installation id are known.
    if (userId.isBlank() || installationId.isBlank()) {
      return
    }

    when (PushRegistry.toPushSpec(remoteMessage.data)) {
      PushSpec.BRANCH -> onBranchMessage(remoteMessage)

      PushSpec.UNKNOWN -> Unit

      PushSpec.BRAZE -> onBrazeMessage(remoteMessage)
    }
  }

  override fun onNewToken(token: String) {
    // The token is written to both places so that PushRegistry and Braze hold the same token.
    PushRegistry.pushTokenValue = token
    Braze.getInstance(this).registeredPushToken = token
  }

  private fun onBranchMessage(remoteMessage: RemoteMessage) {
    val data = remoteMessage.data
    when (PushRegistry.toPushSpec(data)) {
      PushSpec.BRANCH, PushSpec.UNKNOWN -> Unit.also {
        val notificationManager =
          getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.also {
          val channelName = getString(R.string.push_notification_channel)
          // Calling this on every message is allowed, because Android keeps one channel per id and
          // only updates the existing one.
          val serviceChannel = NotificationChannel(
            "MESSAGING_NOTIFICATION_CHANNEL_ID",
            channelName,
            NotificationManager.IMPORTANCE_HIGH,
          )
          serviceChannel.enableVibration(true)
          serviceChannel.enableLights(true)
          notificationManager.createNotificationChannel(serviceChannel)
        }

        // The handler is registered before handlePush is launched, so it is in place when the push
        // is handled.
        PushRegistry.registerPushHandler(pushHandler)

        // Handling runs on PushRegistry's scope, so onMessageReceived returns without waiting for
        // it.
        PushRegistry.scope.launch {
          PushRegistry.handlePush(this@NotificationsService, data)
        }
      }

      PushSpec.BRAZE -> Unit
    }
  }

  private fun onBrazeMessage(remoteMessage: RemoteMessage) {
    BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
  }
}
