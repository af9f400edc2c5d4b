package app.map

import android.location.Location
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.CameraPositionState
import com.alleria.models.api.mastercard.Merchant
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem

/** The cash deposit map screen's actions are its view model's actions. */
typealias CashDepositMapAction = ConfirmedTotal

/** The user asked for directions to [merchant] (the merchant details' button). */
data class GetDirections(val merchant: Merchant) : ConfirmedTotal

/**
 * The cash deposit map under its bottom bar: the map (or its placeholder while the screen loads)
 * and, over its bottom edge, the selected merchant's details. It tells the view model once that
 * the map is ready, asks for the locations around the camera whenever the camera comes to rest,
 * and sends marker taps and the my-location button.
 */
@Composable
fun CashDepositMapBody(
    viewState: CashDepositMapViewState,
    mapProperties: MutableState<MapProperties>,
    actionHandler: (CashDepositMapAction) -> Unit,
) {
    LaunchedEffect(Unit) { actionHandler(MapReady) }
    Box(modifier = Modifier.fillMaxSize()) {
        MapContent(
            mapCameraState = viewState.cameraState,
            locations = viewState.locations,
            selectedMerchant = viewState.selectedLocation,
            onMarkerClick = { item -> actionHandler(HandleClusterItemClick(item)) },
            cameraParams = mapProperties.value,
            onCameraMove = { cameraState, _ ->
                actionHandler(FetchCashDepositLocations(cameraState.position.target, visibleRadiusMiles(cameraState)))
            },
            onLocationClick = {},
            isDarkModeEnabled = viewState.isDarkModeEnabled,
            modifier = Modifier.fillMaxSize(),
            onLocationButtonClick = { actionHandler(CurrentLocationClicked) },
        )
        if (viewState.isLoading && viewState.locations.isEmpty()) {
            MapPlaceholder(modifier = Modifier.fillMaxSize())
        }
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            MerchantDetails(merchant = viewState.selectedLocation, onAction = actionHandler)
        }
    }
}

/** A map marker's icon: a place pin. */
@Composable
fun ClusterItemIcon(clusterItem: CashDepositClusterItem) {
    Icon(Icons.Filled.Place, contentDescription = clusterItem.merchant.name)
}

/** Half the diagonal of the visible map, in whole miles (at least 1; 5 before the map is attached), as the ATM map searches. */
private fun visibleRadiusMiles(cameraState: CameraPositionState): Int {
    val region = cameraState.projection?.visibleRegion ?: return 5
    val meters = FloatArray(1)
    Location.distanceBetween(
        region.latLngBounds.center.latitude, region.latLngBounds.center.longitude,
        region.farLeft.latitude, region.farLeft.longitude, meters
    )
    return maxOf(1, (meters[0] / 1609.344f).toInt())
}
