/*
 * Sends the user to the app's store listing to leave a review, then records an analytics event and
 * closes the calling activity. The listing is chosen by the configured brand's application id.
 */
package app.deeplink3

import app.analytics2.EventTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.config.AppConfiguration
import deeplink.DeepLinkHandlerContract
import androidx.activity.result.ActivityResultLauncher
import app.deeplink.api.DeepLinkFallback as Session

class WriteReviewDeepLinkHandler(private val appConfiguration: AppConfiguration, private val eventTracker: EventTracker) :
    DeepLinkHandlerContract {

    override fun canHandle(deepLink: String): Boolean = deepLink == "screens/write-review"

    override suspend fun handle(
        deepLink: Uri,
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        session: Session,
    ) {
        val packageId = appConfiguration.brand.appId
        try {
            // This first tries the market scheme, which resolves only when a store app can handle
            // it, and ActivityNotFoundException switches to the browser fallback below.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId")))
        } catch (anfe: ActivityNotFoundException) {
            // No store app installed: open the store page in a browser instead.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageId"),
                ),
            )
        }

        // Tracking and finish run after either branch starts an activity. If the fallback
        // startActivity also throws, both are skipped and the exception leaves handle.
        eventTracker.trackEvent("general:deepLink|writeReview")
        activity.finish()
    }
}
