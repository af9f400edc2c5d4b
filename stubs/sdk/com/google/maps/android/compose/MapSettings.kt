// Stand-in for the unserved maps-compose library (com.google.maps.android.compose): only what the app calls.
package com.google.maps.android.compose

/** The map's data layers as the app sets them; the stand-in keeps the ones it calls. */
class MapProperties(
    val isMyLocationEnabled: Boolean = false,
) {
    override fun equals(other: Any?): Boolean =
        other is MapProperties && other.isMyLocationEnabled == isMyLocationEnabled

    override fun hashCode(): Int = isMyLocationEnabled.hashCode()
}

/** The map's built-in controls and gestures; each on unless turned off. */
class MapUiSettings(
    val compassEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
) {
    override fun equals(other: Any?): Boolean =
        other is MapUiSettings &&
            other.compassEnabled == compassEnabled &&
            other.mapToolbarEnabled == mapToolbarEnabled &&
            other.myLocationButtonEnabled == myLocationButtonEnabled &&
            other.rotationGesturesEnabled == rotationGesturesEnabled &&
            other.scrollGesturesEnabled == scrollGesturesEnabled &&
            other.tiltGesturesEnabled == tiltGesturesEnabled &&
            other.zoomControlsEnabled == zoomControlsEnabled &&
            other.zoomGesturesEnabled == zoomGesturesEnabled

    override fun hashCode(): Int = listOf(
        compassEnabled, mapToolbarEnabled, myLocationButtonEnabled, rotationGesturesEnabled,
        scrollGesturesEnabled, tiltGesturesEnabled, zoomControlsEnabled, zoomGesturesEnabled,
    ).hashCode()
}

/** Which color scheme the map draws in. */
enum class ComposeMapColorScheme {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
}
