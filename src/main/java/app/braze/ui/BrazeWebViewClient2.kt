/*
 * Intercepts navigation in BrazeWebViewActivity. URLs whose scheme is in webViewSchemes load in
 * the web view. Other URLs become Braze deeplink actions, which run against the view's context and
 * then finish the activity. handleUrl returns null to fall back to WebViewClient's default
 * behavior.
 */
package app.braze.ui

import android.content.Context
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alleria.notifications.impl.BrazeWebViewActivity
import com.braze.enums.Channel
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.IAction

class BrazeWebViewClient2(private val activity: BrazeWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(view.context, request.url.toString()) ?: super.shouldOverrideUrlLoading(view, request)

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handleUrl(view.context, url) ?: super.shouldOverrideUrlLoading(view, url)

    /**
     * Any exception, from parsing or from the action, is logged and yields null, so the URL falls
     * back to default handling.
     */
    private fun handleUrl(context: Context?, url: String): Boolean? {
        try {
            // URLs with these schemes are left to the web view itself.
            if (BrazeWebViewActivity.webViewSchemes.contains(Uri.parse(url).scheme))
                return null
            val action: IAction? = BrazeDeeplinkHandler.getInstance().createUriActionFromUrlString(
                url, activity.intent.extras, false, Channel.UNKNOWN
            )
            var didRun = false
            context?.let { action?.run { execute(it); didRun = true } }
            // If we were able to handle the action, then the web view activity must be finished.
            if (didRun) activity.finish()
            // True means the action ran and the web view skips the URL. False, when no action or
            // context exists, lets the web view load the URL itself.
            return didRun
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Caught exception while attempting to open near-push html url: $url" }
        }

        return null
    }

    /**
     * Returning false here would let the system end the app process along with the dead renderer.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        brazelog(BrazeLogger.Priority.I) { "The web view render process is gone." }
        // The renderer crashed; report it as handled.
        return true
    }
}
