package navigation

import android.net.Uri
import app.deeplink.api.DeepLinkHandlerContract
import com.alleria.deeplink.impl.DeepLinkDispatchActivity

/**
 * Opens the deep link that DeepLinkDispatchActivity received through the app's deep-link handler;
 * screens it starts report back to the activity's result launcher, which then finishes it.
 */
class Navigator(private val deepLinkHandler: DeepLinkHandlerContract) {

    suspend fun navigate(activity: DeepLinkDispatchActivity, deepLinkUri: Uri?, shortcutId: String?) =
        deepLinkHandler.handleDeepLink(deepLinkUri, activity, activity.activityResultLauncher, shortcutId)
}
