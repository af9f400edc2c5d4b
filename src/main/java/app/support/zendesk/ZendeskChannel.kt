package app.support.zendesk

import android.content.Context
import app.accounts.AccountChangeHandler
import app.branch.flow.CoroutineSuspendTask
import app.branding.SupportBranding
import app.coroutines.AppScopes
import R.CallbackDispatcher
import app.launcher.CoroutineLauncher
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import app.initialization.InAppModule
import app.initialization.InitializerType
import com.google.firebase.messaging.p_2

class ZendeskChannel(val context: Context) : InAppModule() {
  override val type: InitializerType = InitializerType.ZENDESK

  override fun initialize() {
    val loggers = LoggerRegistry.loggers
    val logTag = LoggerTagDelegate()
    // Set before the task is launched, so the icon is already in place when the task runs.
    SupportBranding.iconRes = Release.R.drawable.app_ui_scene_common_support_category_launch_base_article_icon
    val dispatcher = AppScopes.dispatcher

    val loadingTitle =
      context.getString(
        Release.R.string.common_support_category_launch,
      )

    val messagingCallback = p_2(13)
    val logCallback = CallbackDispatcher(logTag, 25)
    val accountHandler = AccountChangeHandler()

    // The task gets the resolved loading title, the account handler and both callbacks; only the
    // launch call starts the work.
    CoroutineLauncher
      .launch(
        AppScopes.scope,
        null,
        CoroutineSuspendTask(
          context,
          loadingTitle,
          accountHandler,
          logCallback,
          messagingCallback,
          null,
          1,
        ),
        3,
      )
  }

  companion object
}
