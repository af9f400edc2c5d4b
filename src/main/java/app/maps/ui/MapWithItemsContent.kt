package app.maps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import app.theme.currentSurface
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The whole map with its clustered items (the cash deposit map's form): [GoogleMapContent] over
 * [mapCameraState], a tap on an item goes to [onMarkerClick], and a my-location button in the
 * bottom-end corner calls [onLocationButtonClick].
 */
@Composable
fun <T : ClusterItem> MapWithItems(
    mapCameraState: CameraPositionState,
    locations: ImmutableList<T>,
    onMarkerClick: (T) -> Unit,
    mapControls: MapUiSettings,
    cameraParams: MapProperties,
    clusterItemContent: @Composable (T) -> Unit,
    isDarkModeEnabled: Boolean,
    modifier: Modifier = Modifier,
    onLocationButtonClick: () -> Unit,
    clusterContent: @Composable (Cluster<T>) -> Unit,
) {
    Box(modifier = modifier) {
        GoogleMapContent(
            cameraState = mapCameraState,
            items = locations,
            onItemClick = onMarkerClick,
            mapUiSettings = mapControls,
            mapProperties = cameraParams,
            itemContent = clusterItemContent,
            isDark = isDarkModeEnabled,
            modifier = Modifier.fillMaxSize(),
            onMapLoaded = {},
            clusterContent = clusterContent,
        )
        SmallFloatingActionButton(
            onClick = onLocationButtonClick,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) {
            Icon(Icons.Filled.LocationOn, contentDescription = null)
        }
    }
}

/** The area shown in place of the map while it loads: the surface colour, with [content] over it. */
@Composable
fun PlaceholderContainer(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier.background(currentSurface()), content = content)
}
