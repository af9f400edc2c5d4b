/*
 * Request to load cash deposit locations within a radius of a position.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

data class FetchCashDepositLocations(
    val mapPosition: LatLng, val searchRadius: Int
) : ConfirmedTotal
