package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.jalrotor.HandleLocationClick
import app.jalrotor.LocationSearchAction
import app.jalrotor.LocationSearchViewState
import app.jalrotor.LocationUi
import app.theme.AppTypography
import app.theme.currentInk
import com.alleria.uberprocard.R
import com.google.maps.android.compose.Marker
import kotlinx.collections.immutable.ImmutableList

/**
 * The location search screen: the map of the organization's locations (with its search card and
 * buttons) over the list to pick one from. The two share the screen height, so the map keeps a
 * bounded size inside the surface.
 */
@Composable
fun locationSearchContent(
    viewState: LocationSearchViewState,
    actionHandler: (LocationSearchAction) -> Unit,
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    renderCardScreen(
        primaryActionLabel = viewState.formattedOrgName,
        cameraPositionState = viewState.cameraState.cameraPositionState,
        popState = viewState.locations,
        visibleCount = viewState.locations.size,
        isMyLocationEnabled = viewState.hasLocationPermission,
        isDark = viewState.isDarkModeEnabled,
        actionHandler = actionHandler,
        modifier = Modifier.fillMaxWidth().height(screenHeight * 0.55f),
    )
    renderActionSection(
        options = viewState.locations,
        selectedId = viewState.selectedLocationId,
        actionHandler = actionHandler,
        modifier = Modifier.fillMaxWidth().height(screenHeight * 0.45f),
    )
}

/** One marker per location; tapping one selects it as a tap on the map. */
@Composable
fun locationMarkers(
    locations: ImmutableList<LocationUi>,
    actionHandler: (LocationSearchAction) -> Unit,
) {
    locations.forEach { location ->
        key(location.id) {
            Marker(
                state = location.markerState,
                title = location.formattedNameString,
                onClick = {
                    actionHandler(HandleLocationClick(location.id, fromMap = true))
                    false
                },
            )
        }
    }
}

/** The search card over the map: what was searched for (the organization's name). */
@Composable
fun searchCardContent(searchText: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_location_pin),
            contentDescription = null,
            tint = currentInk(),
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = searchText,
            style = AppTypography.body,
            color = currentInk(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The locations as selectable rows; tapping one selects it as a tap on the list. */
fun LazyListScope.optionItems(
    options: ImmutableList<LocationUi>,
    selectedId: String?,
    actionHandler: (LocationSearchAction) -> Unit,
) {
    items(options, key = { it.id }) { location ->
        renderAnimatedRow(location, location.id == selectedId) {
            actionHandler(HandleLocationClick(location.id, fromMap = false))
        }
    }
}
