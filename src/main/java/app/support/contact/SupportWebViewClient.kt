package app.support.contact

import Wp.a_2
import Wp.q_2
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity

/**
 * Every URL given to b goes to the activity's intent launcher first.
 */
class SupportWebViewClient(
    private val activity: ContactSupportCoordinatorActivity
) : a_2() {
    // Returns false when the app launched the URL itself
    override fun b(
        url: String,
        source: q_2?
    ): Boolean = !activity.intentLauncher.launchUrl(activity, url, true)
}
