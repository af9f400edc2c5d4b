package appsettings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's page in the device settings (its permissions); the result comes back under [requestCode]. */
fun Activity.performDeviceAppSettings(requestCode: Int) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    startActivityForResult(intent, requestCode)
}
