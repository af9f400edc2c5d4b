package settings

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens this app's notification settings screen. [requestCode] 0 starts it plainly; any other
 * value starts it for a result with that request code.
 */
fun Activity.openNotificationSettings(requestCode: Int) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    if (requestCode == 0) {
        startActivity(intent)
    } else {
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode)
    }
}
