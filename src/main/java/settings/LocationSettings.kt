package settings

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** Opens the system location settings from [activity]; the result comes back under [requestCode]. */
fun launchLocationSettings(activity: Activity, requestCode: Int) {
    activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
}
