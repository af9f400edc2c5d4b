package dialogs

import android.app.Activity

/** Dialog button action that closes [activity] (the screen the dialog was shown over). */
class DismissAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
