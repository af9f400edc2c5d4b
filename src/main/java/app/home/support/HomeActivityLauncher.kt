package app.home.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.alleria.home.impl.HomeActivity

object HomeActivityLauncher {

    /**
     * Start the HomeActivity with optional extras.
     *
     * @param context Context from which to launch the activity
     * @param extras Optional map of extras to pass to the intent
     * @param clearTask If true, clears the activity stack and starts as a new task
     * @param finishCurrent If true, finishes the current activity
     */
    fun startHomeActivity(
        context: Context,
        extras: Map<String, Any?>? = null,
        clearTask: Boolean = false,
        finishCurrent: Boolean = true
    ) {
        // context must be an Activity; any other Context throws ClassCastException.
        val activity = context as Activity
        val intent = Intent(activity, HomeActivity::class.java)

        // Null values and types other than String, Int, Boolean or Parcelable throw before
        // anything is launched.
        extras?.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Unsupported extra type for key: $key")
            }
        }

        if (clearTask) {
            // CLEAR_TASK takes effect only together with NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        activity.startActivity(intent)
        // Finishing happens after startActivity, so the caller is gone only once the launch has
        // been requested.
        if (finishCurrent) {
            activity.finish()
        }
    }
}
