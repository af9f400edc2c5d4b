package app.zalrotec

import com.google.android.gms.maps.model.LatLng

/**
 * The ATM map came to rest at [mapPosition]; [searchRadius] is the radius to search around it (the
 * map content hands the map's radius on as it does for the cash deposit and rewards maps).
 */
data class LocationChanged(val mapPosition: LatLng, val searchRadius: Int) : LocatorEvent
