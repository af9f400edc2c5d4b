package app.location

import androidx.annotation.DrawableRes
import com.alleria.uberprocard.R

/**
 * The icon of a map's "my location" button: the current-location icon once location access is
 * granted, the outlined one while it is not.
 */
@DrawableRes
fun locationButtonIconRes(hasLocationPermission: Boolean): Int =
    if (hasLocationPermission) R.drawable.ic_current_location else R.drawable.ic_current_location_off
