/*
 * Display model for one location and its map marker, with text already formatted; distanceString
 * may be null.
 */
package app.jalrotor

import com.google.maps.android.compose.MarkerState as LocationMarkerHelper

data class LocationUi(
    val id: String,
    val markerState: LocationMarkerHelper,
    val formattedNameString: String,
    val formattedAddressString: String,
    val shortAddress: String,
    val distanceString: String?
)
