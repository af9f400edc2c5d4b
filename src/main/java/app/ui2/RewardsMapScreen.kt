/*
 * Draws the rewards map from one RewardsMapViewState and turns taps and camera stops into
 * LocationAction values for onAction. The screen keeps no state of its own beyond the effect that
 * watches the camera, so the markers, spinner and sheet rows change only when a new state arrives.
 * Flow runs one way: state in, actions out.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.location.FetchRewards
import app.location.HandleOfferInfoClick
import app.location.LocationAccessTapped
import app.location.LocationAction
import app.location.RewardsMapViewState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/** Radius, in miles, of the offers asked for around the map's centre (the list's nearby radius). */
private const val REWARDS_MAP_RADIUS = 40

/**
 * The rewards map: the in-store offers as markers, a location button, a spinner while loading and
 * the offers of a tapped cluster. Each camera stop asks for the offers around the new centre
 * ([FetchRewards]); a marker or a sheet row opens that offer ([HandleOfferInfoClick]).
 */
@Composable
fun OperatingHoursSheet(state: RewardsMapViewState, onAction: (LocationAction) -> Unit) {
    // Keyed on the camera state object, so a new cameraState starts a fresh collector; the same
    // object across recompositions keeps one collector running.
    LaunchedEffect(state.cameraState) {
        // snapshotFlow emits only when isMoving changes, so each stop sends one FetchRewards for
        // the new centre. The first value is emitted at once, so a still camera fetches around its
        // initial target when the screen opens.
        snapshotFlow { state.cameraState.isMoving }.collect { isMoving ->
            if (!isMoving) onAction(FetchRewards(state.cameraState.position.target, REWARDS_MAP_RADIUS))
        }
    }
    // Children stack in order, so the button, spinner and sheet all draw over the map.
    Box(modifier = Modifier.fillMaxSize()) {
        // The my-location layer is on only while hasLocationPermission is true, and the colour
        // scheme follows isDarkModeEnabled.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = state.cameraState,
            properties = MapProperties(isMyLocationEnabled = state.hasLocationPermission),
            mapColorScheme = if (state.isDarkModeEnabled) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT,
        ) {
            // Returning true from onClick consumes the tap, so the map skips its default of moving
            // the camera and opening the info window; the tap only sends HandleOfferInfoClick.
            state.items.forEach { item ->
                Marker(
                    state = MarkerState(position = item.position),
                    title = item.title,
                    onClick = {
                        onAction(HandleOfferInfoClick(item.offer))
                        true
                    },
                )
            }
        }
        // Placed at the top end, with 16dp inset from the map's edges.
        IconButton(
            onClick = { onAction(LocationAccessTapped) },
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
        ) {
            // The state picks the drawable through locationButtonRes, so the button can show a
            // different icon depending on the location state.
            Icon(painter = painterResource(state.locationButtonRes), contentDescription = null)
        }
        if (state.isLoading) {
            // Centred over the map while isLoading is true; the map stays visible and usable
            // behind it.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // An empty bottomSheetOffers list hides the whole sheet rather than showing an empty
        // panel.
        if (state.bottomSheetOffers.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
            ) {
                // Tapping a row sends the same HandleOfferInfoClick as tapping that offer's
                // marker.
                state.bottomSheetOffers.forEach { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAction(HandleOfferInfoClick(item.offer)) }
                            .padding(16.dp),
                    ) {
                        Text(text = item.offer.merchantName, style = MaterialTheme.typography.titleMedium)
                        Text(text = item.offer.discountText, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
