package app.deeplink.api

import android.app.Activity
import android.net.Uri
import app.activity.ActivityContext

/** What a handler does with a link it cannot complete: home when logged in, else the error screen. */
typealias DeepLinkFallback = suspend (Uri) -> Unit

/**
 * One deep-link handler: it says which paths (scheme already removed) it takes, and opens them.
 * The app's DeepLinkHandlerContract hands a link to the first handler that takes its path.
 */
interface Handler {
    fun canHandle(path: String): Boolean

    suspend fun handle(uri: Uri, activity: Activity, activityContext: ActivityContext, fallback: DeepLinkFallback)
}
