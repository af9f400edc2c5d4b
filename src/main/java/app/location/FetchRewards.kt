package app.location

import com.google.android.gms.maps.model.LatLng

/**
 * Requests rewards around mapPosition. Identical requests compare equal because this is a data
 * class.
 */
data class FetchRewards(val mapPosition: LatLng, val radius: Int) : LocationAction {
    /** The query's centre, as the map view model reads it (CoroutineStateUpdater's RewardsMapQuery.center). */
    val center: LatLng get() = mapPosition
}
