package app.deeplink.api

import android.app.Activity
import android.net.Uri
import app.activity.ActivityContext

/**
 * Opens a deep link that reached the app (DeepLinkDispatchActivity). [shortcutId] is set when the
 * link comes from a launcher shortcut.
 */
interface DeepLinkHandlerContract {
    suspend fun handleDeepLink(
        deepLinkUri: Uri?,
        activity: Activity,
        activityContext: ActivityContext,
        shortcutId: String?,
    )
}
