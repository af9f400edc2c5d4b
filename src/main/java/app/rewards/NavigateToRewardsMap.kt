package app.rewards

import com.google.android.gms.maps.model.CameraPosition

/**
 * Opens the map with these items, framed at the given camera position.
 */
data class NavigateToRewardsMap(val mapItems: List<MapItem>,
                                val cameraPosition: CameraPosition) : RewardsAction
