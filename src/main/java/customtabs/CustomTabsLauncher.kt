package customtabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import javax.inject.Inject

/**
 * Opens links and other apps for screens: web pages in a Custom Tab or the browser, the dialer,
 * a mail app, a maps app.
 */
class CustomTabsLauncher @Inject constructor() {

    /**
     * Opens [url]: in a Custom Tab when [openInternally] is true, else in the default browser.
     * Returns false when no app could open it.
     */
    fun launchUrl(activity: Activity, url: String, openInternally: Boolean): Boolean =
        if (openInternally) launchCustomTabsIntent(activity, url, false) else openUri(activity, url)

    /**
     * Opens [url] in a Custom Tab; [showTitle] shows the page title in its toolbar. Falls back to
     * the browser when no Custom Tabs provider is installed.
     */
    fun launchCustomTabsIntent(activity: Activity, url: String, showTitle: Boolean): Boolean {
        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(showTitle).build()
        return try {
            customTabsIntent.launchUrl(activity, Uri.parse(url))
            true
        } catch (e: ActivityNotFoundException) {
            openUri(activity, url)
        }
    }

    /** Starts ACTION_VIEW on [uriString]. */
    fun openUri(activity: Activity, uriString: String): Boolean =
        start(activity, Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))

    /** Opens the dialer with [number] filled in ("tel:" is added when missing). */
    fun openDialer(activity: Activity, number: String): Boolean {
        val uri = if (number.startsWith("tel:")) number else "tel:$number"
        return start(activity, Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
    }

    /** Opens a mail app addressed to [address] ("mailto:" is added when missing). */
    fun openEmail(activity: Activity, address: String): Boolean {
        val uri = if (address.startsWith("mailto:")) address else "mailto:$address"
        return start(activity, Intent(Intent.ACTION_SENDTO, Uri.parse(uri)))
    }

    /** Opens a maps app searching for [location] (an address or "lat,lng"). */
    fun openWebLink(activity: Activity, location: String): Boolean =
        start(activity, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))))

    private fun start(activity: Activity, intent: Intent): Boolean =
        try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
}
