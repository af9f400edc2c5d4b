/*
 * Default launch path: wraps the given ActivityContext in a DispatchLambda and passes it, with the
 * activity as source, to NavigationHelper.launchActivity.
 */
package app.launch

import android.app.Activity
import app.result.ActivityContext
import app.ui.dispatch.DispatchLambda
import app.ui2.NavigationHelper

interface ResultLauncher {

    fun launchForResult(activity: Activity, resultLauncher: ActivityContext) {
        val dispatch = DispatchLambda(null, null, resultLauncher, 0)

        NavigationHelper.launchActivity(
            sourceContext = activity,
            intentBuilder = dispatch
        )
    }
}
