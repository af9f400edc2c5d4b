package app.support.contact

import zendesk.android.messaging.MessagingDelegate
import zendesk.android.messaging.UrlSource
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity

/**
 * Every URL given to shouldHandleUrl goes to the activity's intent launcher first.
 */
internal class SupportWebViewClient(
    private val activity: ContactSupportCoordinatorActivity
) : MessagingDelegate() {
    // Returns false when the app launched the URL itself
    override fun shouldHandleUrl(
        url: String,
        urlSource: UrlSource
    ): Boolean = !activity.intentLauncher.launchUrl(activity, url, true)
}
