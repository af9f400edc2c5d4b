package app.location

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.coordinator.ViewState
import com.alleria.models.api.rewards.RewardsProgram
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList

@Immutable
/**
 * UI state for the rewards map screen.
 *
 * @param isLoading whether results are being loaded.
 * @param items the results to display.
 * @param bottomSheetOffers the offers shown in the bottom sheet.
 * @param cameraState state of the map camera.
 * @param isDarkModeEnabled whether dark mode is enabled
 * @param hasLocationPermission whether the user has granted location permission
 */
data class RewardsMapViewState(
    val isLoading: Boolean,
    val items: ImmutableList<OfferMapItem>,
    val bottomSheetOffers: ImmutableList<OfferMapItem>,
    val cameraState: CameraPositionState,
    val isDarkModeEnabled: Boolean,
    val hasLocationPermission: Boolean,
    @DrawableRes val locationButtonRes: Int,
    val rewardPrograms: List<RewardsProgram>,
) : ViewState
