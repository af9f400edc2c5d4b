package location

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/** Asks for fine and coarse location access; the answer comes to [activity] under [requestCode]. */
fun requestLocationPermissions(activity: Activity, requestCode: Int) {
    ActivityCompat.requestPermissions(
        activity,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        requestCode,
    )
}
