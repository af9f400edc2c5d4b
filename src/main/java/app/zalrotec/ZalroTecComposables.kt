/*
 * Draws an ATM locator screen: a clustered map whose markers are colored by selection, a bottom
 * sheet with the chosen ATM's name, location type, feature badges, address and a directions
 * button, plus filter chips, a loading spinner and a search-this-area button. User input leaves
 * these composables only as ZalroTecAction values passed to the caller's handler. The only local
 * state is each chip's selected flag, the sheet's focus requester and the remembered map options.
 * ZalroTecScreen reports each camera stop through onCameraIdle and then onCameraMoved.
 */
package app.zalrotec

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.clustering.ClusterItems
import app.theme.PaletteAccess
import app.theme.currentInk
import app.theme.currentMint
import app.theme.currentMist
import app.theme.currentOutline
import app.theme.currentSlate
import app.theme.currentSurface
import app.theme.currentTeal
import app.map.MapCameraState
import app.map.MapOptions
import app.map.MapUiOptions
import app.ui.address.AddressText
import app.ui.buttons.PrimaryButton
import app.ui.container.AnimatedContainer
import app.ui.map.ClusterMap
import app.ui.map.MapMarker
import app.ui.map.MapOverlayBox
import app.ui.modifiers.clickableWithoutIndication
import app.ui.sheet.sheetContainer
import app.ui3.BodyText
import app.ui3.ChipRow
import app.ui3.PillButton
import app.ui3.TitleText
import app.ui3.titlecased
import com.alleria.models.api.mastercard.Atm
import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.alleria.wallet.atm.impl.locator.`AtmClusterItem$SelectedAtm` as SelectedAtm

/**
 * ATM map cluster item composable.
 * Renders the map marker with colors depending on whether the ATM is selected.
 */
@Composable
fun renderAtmClusterItem(
    item: AtmClusterItem,
    icon: Painter
) {
    // Used as an expression, this when must be exhaustive, so a new AtmClusterItem subtype will
    // not compile here until it gets a color pair. The pair is background first: selected gives
    // teal behind slate content, unselected gives slate behind ink.
    val (backgroundColor, contentColor) = when (item) {
        is SelectedAtm -> Pair(PaletteAccess.currentTeal(), PaletteAccess.currentSlate())
        is AtmClusterItem.UnselectedAtm -> Pair(PaletteAccess.currentSlate(), PaletteAccess.currentInk())
    }

    // The icon has a null contentDescription, so item.label.text is the only text the marker
    // carries.
    MapMarker(
        content = { Image(painter = icon, contentDescription = null) },
        text = item.label.text,
        contentColor = contentColor,
        backgroundColor = backgroundColor
    )
}

@Composable
fun ZalroTecScreen(
    cameraPositionState: MapCameraState,
    selectedAtm: SelectedAtm?,
    clusterItems: ClusterItems,
    actionHandler: (ZalroTecAction) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    uiOptions: MapUiOptions = MapUiOptions(),
    mapOptions: MapOptions,
    onCameraMoved: (MapCameraState, SelectedAtm?) -> Unit,
    onCameraIdle: () -> Unit,
    onMapLoaded: () -> Unit
) {
    // The effect restarts whenever isMoving flips, but it acts only when the flag is false. Both
    // callbacks therefore fire once per stop, idle first, then moved with the current selection.
    // They also fire on first composition if the camera starts still.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            onCameraIdle()
            onCameraMoved(cameraPositionState, selectedAtm)
        }
    }

    // The painter is resolved once here and captured by the item lambda, so every marker shares
    // it.
    val markerIcon = painterResource(2131231075)
    // Arguments before onMapLoaded are positional and must follow ClusterMap's parameter order.
    // The empty content lambda adds nothing beyond the clustered markers.
    ClusterMap(
        cameraPositionState,
        clusterItems,
        actionHandler,
        uiOptions,
        mapOptions,
        { item: AtmClusterItem -> renderAtmClusterItem(item, markerIcon) },
        isLoading,
        modifier,
        onMapLoaded = onMapLoaded,
        content = {}
    )
}

@Composable
fun BottomActionButton(viewState: ZalroTecViewState, actionHandler: (ZalroTecAction) -> Unit) {
    // The click always sends SearchThisArea; viewState only feeds the label. Padding is 16dp
    // horizontal and 8dp vertical.
    PillButton(
        onClick = { actionHandler(ZalroTecAction.SearchThisArea) },
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        ActionButtonLabel(viewState)
    }
}

@Composable
fun ScreenContent(viewState: ZalroTecViewState, actionHandler: (ZalroTecAction) -> Unit) {
    // Keyed on locationIconRes, so a new MutableState holding fresh MapOptions is built only when
    // that id changes. The my-location layer is on exactly when the id equals the one compared
    // here.
    val mapOptions = remember(viewState.locationIconRes) {
        mutableStateOf(MapOptions(isMyLocationEnabled = viewState.locationIconRes == 2131231108))
    }

    // When hideControls is true, the whole body is hidden through AnimatedContainer.
    AnimatedContainer(
        visible = !viewState.hideControls,
        color = PaletteAccess.currentSurface()
    ) {
        ZalroTecBody(actionHandler, viewState, mapOptions)
    }
}

@Composable
fun ZalroTecOverlay(viewState: ZalroTecViewState, actionHandler: (ZalroTecAction) -> Unit) {
    ScreenContent(viewState, actionHandler)
}

/**
 * Loading indicator.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    MapOverlayBox(modifier) {
        CircularProgressIndicator()
    }
}

@Composable
fun FeatureChip(
    feature: AtmFeature,
    onClick: (AtmFeature, Boolean) -> Unit
) {
    // Only the fee-free chip starts out selected
    val isSelected = remember { mutableStateOf(feature == AtmFeature.FeeFree) }

    // Remembered without a key, the flag lives at this call site across recompositions and is
    // owned here, not by the caller. Note the triple order is content, background, border.
    // Selected gives mint on slate with a zero-width transparent border; unselected gives teal on
    // ink with a 1dp outline.
    val (contentColor, backgroundColor, border) = if (isSelected.value) {
        Triple(
            PaletteAccess.currentMint(),
            PaletteAccess.currentSlate(),
            BorderStroke(0.dp, Color.Transparent)
        )
    } else {
        Triple(
            PaletteAccess.currentTeal(),
            PaletteAccess.currentInk(),
            BorderStroke(1.dp, PaletteAccess.currentOutline())
        )
    }

    // The flag flips before onClick runs, so the callback gets the new value. For example, FeeFree
    // starts true, so the first tap reports (FeeFree, false).
    PillButton(
        color = backgroundColor,
        onClick = {
            isSelected.value = !isSelected.value
            onClick(feature, isSelected.value)
        },
        border = border
    ) {
        // The label receives the MutableState itself, not a snapshot of its value.
        FeatureChipLabel(feature, contentColor, isSelected)
    }
}

/**
 * Selected ATM detail bottom sheet.
 */
@Composable
fun AtmDetailCard(
    isVisible: Boolean,
    eventHandler: (ZalroTecAction) -> Unit,
    selectedAtm: SelectedAtm?
) {
    // Remembered so the same requester survives recomposition. It must be attached through the
    // modifier below before the effect calls requestFocus.
    val focusRequester = remember { FocusRequester() }

    // focusRequester comes before focusable so the requester targets this focusable node. The
    // merged semantics group lets the sheet be traversed as one unit. The Column is composed even
    // with no selection, so focus can still land on it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .navigationBarsPadding()
            .focusRequester(focusRequester)
            .focusable(true)
            .sheetContainer()
            .semantics(mergeDescendants = true) { isTraversalGroup = true }
    ) {
        // With no selected ATM the sheet stays an empty column.
        if (selectedAtm != null) {
            val atm = selectedAtm.atm

            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The title takes 75% of the width; SpaceBetween pushes the close icon into the
                // rest.
                TitleText(atm.name, Modifier.fillMaxWidth(0.75f))
                // The close icon has no ripple, and a tap sends CloseAtmDetails.
                Image(
                    painter = painterResource(2131231064),
                    contentDescription = stringResource(2131886084),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clickableWithoutIndication(onClick = { eventHandler(ZalroTecAction.CloseAtmDetails) })
                )
            }

            // Turns a value like "SHOPPING_MALL" into "Shopping Mall"
            val locationType = atm.type
                ?.split("_")
                ?.map { word ->
                    word.lowercase().replaceFirstChar { it.titlecased() }
                }
                ?.joinToString(" ")

            // A type of "ATM" becomes "Atm". An empty type still gives a non-null empty string and
            // so still gets a spaced row.
            if (locationType != null) {
                Spacer(modifier = Modifier.height(8.dp))
                BodyText(locationType, Modifier.align(Alignment.Start), PaletteAccess.currentMist())
            }

            // getAtmFeatures is called twice, once for the emptiness check and once to iterate.
            if (atm.getAtmFeatures().isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    for (featureItem in atm.getAtmFeatures()) {
                        FeatureItem(
                            labelRes = featureItem.labelRes,
                            iconRes = featureItem.iconRes
                        )
                        // The spacer follows every badge, including the last, leaving a trailing
                        // 8dp gap.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            val address = atm.address
            // A null state or zip becomes an empty string; line1 and city are passed as they are.
            AddressText(address.line1, address.city, address.state ?: "", address.zip ?: "")

            Spacer(modifier = Modifier.height(30.dp))
            // GetDirections carries the whole SelectedAtm, not just the address.
            PrimaryButton(
                stringResource(2131886987),
                { eventHandler(ZalroTecAction.GetDirections(selectedAtm)) },
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Focus is requested each time isVisible turns true. The effect runs after composition, when
    // the requester is already attached.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Feature indicator item (icon + label).
 */
@Composable
fun FeatureItem(
    labelRes: Int,
    iconRes: Int
) {
    // A badge with 4dp corners on the mist color; the icon is decorative, so only the label text
    // describes it.
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = PaletteAccess.currentMist()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(iconRes), contentDescription = null)
            BodyText(stringResource(labelRes))
        }
    }
}

@Composable
fun FeatureFilterRow(actionHandler: (ZalroTecAction) -> Unit) {
    // Each clicked item is wrapped in FeatureFilterClicked and sent up. This composable keeps no
    // selection of its own.
    ChipRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        onItemClick = { item -> actionHandler(ZalroTecAction.FeatureFilterClicked(item)) }
    )
}

// Atm.getAtmFeatures() moved to AtmFilterType.kt, beside the feature type it lists.
