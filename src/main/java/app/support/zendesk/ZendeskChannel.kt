package app.support.zendesk

import android.content.Context
import app.logging.LoggerTagDelegate
import app.logging.logDefault
import app.initialization.InAppModule
import app.initialization.InitializerType
import com.alleria.R as Release_R
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.messaging.android.push.PushNotifications as SupportBranding

/**
 * Start-up work of the in-app chat: sets up the Zendesk SDK (Zendesk.initialize, which starts its
 * own set-up task on the SDK's scope) for the app's channel, with the SDK's own conversation
 * screens and the app's notification icon.
 */
class ZendeskChannel(val context: Context) : InAppModule() {
  override val type: InitializerType = InitializerType.ZENDESK

  private val logTag by LoggerTagDelegate()

  override fun initialize() {
    // Set before the set-up starts, so the icon is already in place when the chat can notify.
    SupportBranding.setNotificationSmallIconId(Release_R.drawable.app_ui_scene_common_support_category_launch_base_article_icon)

    // The channel key of the app's Zendesk account.
    val loadingTitle =
      context.getString(
        Release_R.string.common_support_category_launch,
      )

    val messagingCallback = SuccessCallback<Zendesk> { logTag.logInfo("Zendesk initialized", null) }
    val logCallback = FailureCallback<Throwable> { logTag.logDefault(it) }
    val accountHandler = DefaultMessagingFactory()

    // The set-up runs on the SDK's own scope; initialize returns before it completes.
    Zendesk.initialize(context, loadingTitle, messagingCallback, logCallback, accountHandler)
  }

  companion object
}
