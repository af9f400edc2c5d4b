package activityutils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the most recently started activity. Only a weak reference is kept, so a finished
 * activity is not held in memory.
 */
object ActivityHelper {

    private var current: WeakReference<Activity>? = null

    /** Called from onActivityStarted for every activity. */
    @JvmStatic
    fun register(activity: Activity) {
        current = WeakReference(activity)
    }
}
