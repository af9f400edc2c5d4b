package app.map2

import app.coordinator.ViewState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Immutable UI state for the rewards landing screen.
 */
data class RewardsLandingViewState(
    val balance: String,
    val userLocation: LatLng,
    val hasLocationPermission: Boolean,
    val cameraPosition: CameraPosition?,
    val nearbyOffers: ItemList?,
    val onlineOffers: ItemList?,
    val exclusiveOffers: ItemList?,
    val featuredOffers: ItemList?,
    val showMap: Boolean,
    val mapItems: ItemList?,
    val isLoading: Boolean,
    val isLoadingFromPullToRefresh: Boolean,
    val isDarkModeEnabled: Boolean
) : ViewState
