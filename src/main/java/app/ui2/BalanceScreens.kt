/*
 * Builds the Compose UI for a location search flow: a full-screen map with location markers, a
 * search card at the top and floating buttons at the bottom, plus a bottom list of selectable
 * locations with a confirm button. Every user interaction is turned into a LocationSearchAction
 * and passed to the single actionHandler the caller supplies, so these composables hold no screen
 * state of their own beyond remembered derived values and colour animations. The map screen nests
 * renderActionButtons, and the list rows come from renderAnimatedRow. A standalone helper also
 * tests whether a code point falls in one of the Unicode punctuation categories.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import app.jalrotor.LocationSearchAction
import app.jalrotor.LocationSearchViewState
import app.jalrotor.LocationUi
import app.ui.layout.ElevatedSurface as elevatedSurface
import com.google.maps.android.compose.GoogleMap as mapView
import kotlinx.collections.immutable.ImmutableList
import app.shapes.AppShapes
import app.ui.buttons.containedButton
import app.ui.controls.listButton
import app.ui.controls.myLocationButton
import app.ui3.linkText
import app.ui3.optionList
import app.ui3.secondaryText
import app.ui3.titleText
import app.theme.currentInk
import app.theme.currentIvory
import app.theme.currentNavy
import app.theme.currentOutline
import app.theme.currentSnow

// Balance card, location search and related composables


@Composable
fun renderActionButtons(
    visibleCount: Int,
    actionHandler: (LocationSearchAction) -> Unit,
    modifier: Modifier
) {
    // SpaceBetween pushes the two buttons to opposite ends of the padded row, and bottom alignment
    // lines them up when their heights differ.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        myLocationButton(onClick = { actionHandler(LocationSearchAction.MyLocationClicked) })
        // visibleCount is passed to the list button along with the handler.
        listButton(visibleCount, { actionHandler(LocationSearchAction.ListClicked) })
    }
}


@Composable
fun renderScreen(
    viewState: LocationSearchViewState,
    actionHandler: (LocationSearchAction) -> Unit
) {
    // The whole search content is drawn inside the surface, with navigation-bar insets applied to
    // it.
    elevatedSurface(
        content = { locationSearchContent(viewState, actionHandler) },
        enabled = false,
        windowInsets = WindowInsets.navigationBars
    )
}

@Composable
fun renderCardScreen(
    primaryActionLabel: String,
    cameraPositionState: CameraPositionState,
    popState: ImmutableList<LocationUi>,
    visibleCount: Int,
    isMyLocationEnabled: Boolean,
    isDark: Boolean,
    actionHandler: (LocationSearchAction) -> Unit,
    modifier: Modifier
) {
    // Keyed on isMyLocationEnabled, so a new MapProperties is built only when that flag changes.
    // Other recompositions hand the map the same instance.
    val mapProperties by remember(isMyLocationEnabled) {
        mutableStateOf(MapProperties(isMyLocationEnabled = isMyLocationEnabled))
    }
    Box(modifier = modifier) {
        Box(modifier = Modifier.fillMaxSize().align(Alignment.TopCenter)) {
            // Recomputed on each recomposition, so toggling isDark switches the map between dark
            // and light colour schemes.
            val initialKey = if (isDark) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT

            // The compass, toolbar, built-in my-location button and zoom controls are all turned
            // off. Their roles are covered by the overlaid card and the custom buttons below.
            mapView(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = mapProperties,
                uiSettings = MapUiSettings(
                    compassEnabled = false,
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    zoomControlsEnabled = false
                ),
                mapColorScheme = initialKey,
                content = { locationMarkers(popState, actionHandler) }
            )

            // Declared after the map inside the same Box, so it draws on top of it.
            // statusBarsPadding keeps it below the status bar.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .statusBarsPadding()
                    .align(Alignment.TopCenter),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = currentIvory()),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                searchCardContent(primaryActionLabel)
            }

            // Aligned to the bottom centre of the full-size box, so the buttons float over the
            // lower edge of the map.
            renderActionButtons(visibleCount, actionHandler, Modifier.align(Alignment.BottomCenter))
        }
    }
}


@Composable
fun renderActionSection(
    options: ImmutableList<LocationUi>,
    selectedId: String?,
    actionHandler: (LocationSearchAction) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(currentIvory(), AppShapes.topRounded)
            .padding(16.dp)
    ) {
        // weight(1f) lets the list take all the height left over, which keeps the confirm button
        // pinned at the bottom of the section.
        Column(modifier = Modifier.weight(1f)) {
            linkText(text = stringResource(2131887760))
            Spacer(modifier = Modifier.height(24.dp))
            optionList(content = { optionItems(options, selectedId, actionHandler) })
        }
        Spacer(modifier = Modifier.height(16.dp))

        // True exactly when an id is selected. The remembered value is recomputed whenever
        // selectedId changes.
        val isSelected = remember(selectedId) { selectedId != null }
        // With nothing selected, a different label is shown and the button below is disabled, so
        // ConfirmClicked can only be sent once something is selected.
        val title = if (isSelected) stringResource(2131886592) else stringResource(2131887115)
        containedButton(
            text = title,
            onClick = { actionHandler(LocationSearchAction.ConfirmClicked) },
            modifier = Modifier.navigationBarsPadding(),
            enabled = isSelected
        )
    }
}

@Composable
fun renderAnimatedRow(
    state: LocationUi,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Animates between navy and ivory whenever isSelected flips, rather than switching colours
    // instantly.
    val containerColor by animateColorAsState(
        if (isSelected) currentNavy() else currentIvory(),
        label = "background_color_animation"
    )
    // Text colour animates alongside the background, snow on navy and ink on ivory, so the text
    // stays readable while the colours change.
    val headlineColor by animateColorAsState(
        if (isSelected) currentSnow() else currentInk(),
        label = "text_animation"
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor, RoundedCornerShape(8.dp))
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name and address the remaining width, so the distance text and
        // trailing spacer keep their size. Long names and addresses are cut at two lines each.
        Column(modifier = Modifier.padding(horizontal = 16.dp).weight(1f)) {
            Spacer(modifier = Modifier.height(16.dp))
            titleText(text = state.formattedNameString, color = headlineColor, maxLines = 2)
            Spacer(modifier = Modifier.height(4.dp))
            secondaryText(text = state.formattedAddressString, color = headlineColor, maxLines = 2)
            Spacer(modifier = Modifier.height(16.dp))
        }
        val distance = state.distanceString
        // When distanceString is null, no distance text is drawn, and only the 16 dp spacer
        // follows the text column.
        if (distance != null) {
            secondaryText(text = stringResource(2131887248, distance), color = headlineColor)
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}

// Unicode punctuation categories: Pc, Pd, Pe, Pf, Pi, Po, Ps
fun isPunctuation(codePoint: Int): Boolean {
    // Returns true only when the category code equals one of the seven listed. Any other category,
    // including unassigned code points, gives false.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}
