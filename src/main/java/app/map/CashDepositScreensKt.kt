/*
 * Composables that draw the cash deposit map screen: a scaffold that hosts the map body, the map
 * with clustered merchant markers, an empty placeholder, and a details panel for the selected
 * merchant. ViewStateScreen builds map properties from the view state and passes them, with the
 * action handler, to CashDepositMapBody. MapContent watches whether the camera is moving and
 * reports each start and stop of a move through its callbacks. Each marker is drawn by
 * ClusterItemMarker, colored by whether its item is selected. MerchantDetails sends
 * CloseMerchantDetails and GetDirections through onAction and takes focus when a merchant appears.
 */
@file:JvmName("CashDepositScreensKt")

package app.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.comparison.AddressLine
import app.theme.PaletteAccess
import app.config.accentColor
import app.config.surfaceColor
import app.config.textColor
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import app.maps.ui.LabeledSection
import app.maps.ui.MapWithItems
import app.maps.ui.PlaceholderContainer
import app.ui.buttons.PrimaryButton
import app.ui.layout.ScreenScaffold
import app.ui.modifier.noRippleClickable
import app.ui3.StyledText
import com.alleria.models.api.mastercard.Merchant
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem.SelectedMerchant
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem.UnselectedMerchant

@Composable
fun MapContent(
    mapCameraState: CameraPositionState,
    locations: ItemList<CashDepositClusterItem>,
    selectedMerchant: Merchant?,
    onMarkerClick: (CashDepositClusterItem) -> Unit,
    cameraParams: MapProperties,
    onCameraMove: (CameraPositionState, Merchant?) -> Unit,
    onLocationClick: () -> Unit,
    isDarkModeEnabled: Boolean,
    modifier: Modifier = Modifier,
    onLocationButtonClick: () -> Unit
) {
    // The effect restarts each time isMoving changes, so each branch runs once per change: once
    // when a move starts, once when it stops, and once on first composition with the current
    // value.
    LaunchedEffect(mapCameraState.isMoving) {
        if (mapCameraState.isMoving) {
            onLocationClick()
        } else {
            // When the camera settles, it reports the current camera state and the selected
            // merchant, which is null when nothing is selected.
            onCameraMove(mapCameraState, selectedMerchant)
        }
    }

    // The map controls are a new MapUiSettings with its defaults, and the cluster content is an
    // empty lambda. Only single items get custom content here.
    MapWithItems(
        mapCameraState = mapCameraState,
        locations = locations,
        onMarkerClick = onMarkerClick,
        mapControls = MapUiSettings(),
        cameraParams = cameraParams,
        clusterItemContent = { clusterItem -> ClusterItemMarker(clusterItem) },
        isDarkModeEnabled = isDarkModeEnabled,
        modifier = modifier,
        onLocationButtonClick = onLocationButtonClick,
        clusterContent = { }
    )
}

@Composable
fun MapPlaceholder(
    modifier: Modifier
) {
    // Only the modifier is forwarded; the container is given an empty content block.
    PlaceholderContainer(
        modifier = modifier
    ) {
    }
}

@Composable
fun ViewStateScreen(
    viewState: CashDepositMapViewState,
    actionHandler: (CashDepositMapAction) -> Unit
) {
    // Keyed on the icon resource id, so the MapProperties state is rebuilt only when that id
    // changes. The my-location layer is on only when the id equals this exact resource constant.
    val mapProperties = remember(viewState.locationIconRes) {
        mutableStateOf(
            MapProperties(isMyLocationEnabled = viewState.locationIconRes == 2131231108)
        )
    }

    // The bottom bar is hidden for as long as the view state reports loading.
    val isBottomBarVisible = !viewState.isLoading

    ScreenScaffold(
        modifier = Modifier.semantics(mergeDescendants = true) { },
        isBottomBarVisible = isBottomBarVisible,
        // The map fills the screen: this scaffold's content does not scroll.
        scrollable = false
    ) {
        // The MutableState holder itself is passed, not its current value.
        CashDepositMapBody(viewState, mapProperties, actionHandler)
    }
}

@Composable
fun MerchantDetails(
    merchant: Merchant?,
    onAction: (CashDepositMapAction) -> Unit
) {
    // It is remembered so the same requester survives recomposition and the effect below can focus
    // this Column.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .navigationBarsPadding()
            .focusRequester(focusRequester)
            .focusable()
            .semantics(mergeDescendants = true) { }
    ) {
        // With a null merchant, the Column is still composed with its modifiers but has no
        // children.
        if (merchant != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name takes 75% of the row width, which leaves room for the close icon on the
                // right.
                StyledText(
                    text = merchant.name,
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                )
                // Tapping the icon sends CloseMerchantDetails, with no ripple feedback.
                Image(
                    painter = painterResource(2131231064),
                    contentDescription = stringResource(2131886084),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .noRippleClickable(onClick = { onAction(CloseMerchantDetails) })
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // A null state is shown as an empty string; the other address fields are passed as
            // they are.
            merchant.address.let { address ->
                AddressLine(
                    address.line1,
                    address.city,
                    address.state ?: "",
                    address.zip,
                    Modifier
                        .fillMaxWidth()
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
            // GetDirections carries the whole merchant, not just its address.
            PrimaryButton(
                text = stringResource(2131886987),
                onClick = { onAction(GetDirections(merchant)) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Moves focus to the details whenever a merchant is shown
    LaunchedEffect(merchant) {
        // The effect is keyed on the merchant, so focus is requested again each time a different
        // merchant is shown. A null merchant does nothing.
        if (merchant != null) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun ClusterItemMarker(clusterItem: CashDepositClusterItem) {
    // Selected items use the accent color for both background and outline. Unselected items use
    // the surface background with a text-colored outline. The when has no else branch, so it
    // covers only these two subtypes.
    val (backgroundColor, contentColor) = when (clusterItem) {
        is SelectedMerchant -> PaletteAccess.accentColor to PaletteAccess.accentColor
        is UnselectedMerchant -> PaletteAccess.surfaceColor to PaletteAccess.textColor
    }
    val text = clusterItem.merchant.name

    // The label always shows the merchant name, whatever the selection state.
    LabeledSection(
        icon = { ClusterItemIcon(clusterItem) },
        labelText = text,
        outlineColor = contentColor,
        backgroundColor = backgroundColor
    )
}

// The view state names the my-location button's icon locationButtonRes.
private val CashDepositMapViewState.locationIconRes: Int get() = locationButtonRes
