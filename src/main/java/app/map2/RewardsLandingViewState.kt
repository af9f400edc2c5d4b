package app.map2

import app.coordinator.ViewState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import android.os.Parcelable
import app.parcel6.ItemModel
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Immutable UI state for the rewards landing screen.
 */
data class RewardsLandingViewState(
    val earnedRewardsBalance: String,
    val userLocation: LatLng,
    val hasLocationPermission: Boolean,
    val cameraPosition: CameraPosition?,
    val nearbyOffers: ItemList<ItemModel>?,
    val onlineOffers: ItemList<ItemModel>?,
    val exclusiveOffers: ItemList<ItemModel>?,
    val featuredOffers: ItemList<ItemModel>?,
    val showMap: Boolean,
    val mapItems: ItemList<Parcelable>?,
    val isLoading: Boolean,
    val isLoadingFromPullToRefresh: Boolean,
    val isDarkModeEnabled: Boolean,
    // Set once the camera has been moved to the user's position (MapStateUpdater kind 5).
    val isCameraCentered: Boolean = false,
) : ViewState
