package app.transactions

import android.app.Activity

/**
 * Checks for terms the user has not accepted yet and shows the terms screen for them.
 */
interface UnacceptedTermsHandler {
    /** True while the terms screen has been put up and not yet answered. */
    var hasShownTerms: Boolean

    /** Fetches the user's terms; when some are unaccepted, shows the terms screen over [activity]. */
    fun showTerms(activity: Activity)

    /** Called once the shown terms have been accepted: the terms screen no longer stands. */
    fun handleUnacceptedTerms() {
        hasShownTerms = false
    }
}
