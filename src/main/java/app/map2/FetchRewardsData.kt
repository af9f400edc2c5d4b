/*
 * Rewards event that asks for rewards data around the user's location.
 */
package app.map2

import com.google.android.gms.maps.model.LatLng

data class FetchRewardsData(val userLocation: LatLng) : RewardsEvent
